/*
 * A validator that fails only when the value is null; any other value, including blank text,
 * passes.
 */
package com.solletix.core.library.forms.validators

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

/** Valid when there is a value. */
class NonNullValidator : Validator {
    /**
     * Every failure returns the same ValidationError singleton.
     */
    override fun validate(value: Any?, values: Map<String, Any?>): ValidationError? =
        ValidationError.takeIf { value == null }

    companion object {
        @JvmField
        val INSTANCE = NonNullValidator()
    }
}
