package com.solletix.core.library.forms.validators

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

class BooleanValidator(private val trueIsValid: Boolean = true, private val forFieldKey: String? = null) : Validator {

    /**
     * A value found under forFieldKey takes precedence over the passed value; if both are null, it
     * defaults to !trueIsValid, so a missing value fails.
     */
    override fun validate(value: Any?, values: Map<String, Any?>): ValidationError? {
        // use key if known
        // or else use given value
        // if value is null, then either value is null or key has null as value so we can use default value
        val value = forFieldKey?.let {
            values[it]
        } ?: value ?: !trueIsValid

        // Any value other than trueIsValid, including non-Boolean values, yields ValidationError.
        return value.takeUnless { it == trueIsValid }?.let {
            ValidationError
        }
    }

}
