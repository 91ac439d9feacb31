/*
 * A validator that reports the plain ValidationError unless the value is text matching Android's
 * e-mail address pattern.
 */
package com.solletix.core.library.forms.validators

import android.util.Patterns
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

/** Valid when the value is an e-mail address. */
class EmailValidator : Validator {
    override fun validate(value: Any?, values: Map<String, Any?>): ValidationError? =
        ValidationError.takeUnless { value is CharSequence && Patterns.EMAIL_ADDRESS.matcher(value).matches() }

    companion object {
        @JvmField
        val INSTANCE = EmailValidator()
    }
}
