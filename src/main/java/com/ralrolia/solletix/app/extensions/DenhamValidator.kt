package com.ralrolia.solletix.app.extensions

import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.forms.validators.ValidationManager

/**
 * The store's validator of one field (fieldKey is the bare key, e.g. "postalCode") in one form
 * ("AccountEdit" or "NativeCheckout"). It checks the field by the rules the app has for that key.
 */
class DenhamValidator(val fieldKey: String, val formContext: String) : Validator {

    private val validator: Validator = ValidationManager.validatorFor(fieldKey)

    override fun validate(value: Any?, values: Map<String, Any?>): ValidationError? =
        validator.validate(value, values)
}
