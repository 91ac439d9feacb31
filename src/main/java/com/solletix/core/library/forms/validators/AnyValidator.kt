/*
 * Combines validators so a value passes when at least one accepts it; when every validator rejects
 * it, the first validator's error is returned.
 */
package com.solletix.core.library.forms.validators

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

class AnyValidator(vararg val validators: Validator) : Validator {
    override fun validate(value: Any?, values: Map<String, Any?>): ValidationError? {
        return validators
            .mapNotNull { it.validate(value, values) }
            .takeUnless { it.size < validators.size } // at least 1 valid result needed
            ?.first()
    }
}
