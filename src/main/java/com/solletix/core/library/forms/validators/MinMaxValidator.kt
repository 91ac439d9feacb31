package com.solletix.core.library.forms.validators

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

/** Valid when the value's text is from [min] to [max] characters long; no value counts as empty. */
class MinMaxValidator(private val min: Int, private val max: Int) : Validator {
    override fun validate(value: Any?, values: Map<String, Any?>): ValidationError? =
        ValidationError.takeUnless { (value?.toString()?.length ?: 0) in min..max }

    companion object {
        @JvmField
        val REQUIRED_MAX_256 = MinMaxValidator(1, 256)
        @JvmField
        val REQUIRED_MAX_32 = MinMaxValidator(1, 32)
        @JvmField
        val OPTIONAL_MAX_32 = MinMaxValidator(0, 32)
    }
}
