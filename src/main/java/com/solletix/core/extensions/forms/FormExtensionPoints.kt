package com.solletix.core.extensions.forms

import com.solletix.core.library.extensions.ExtensionPoint
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter

/**
 * A form that store extensions can change: an extension may replace the validator of a field,
 * found by the field's key. The form asks [validator] for each field's validator.
 * (Kept apart from FormExtensionPoint.kt, whose form-state helper waits for Form.State.)
 */
abstract class FormExtensionPoint(
    protected val resources: Resources,
    protected val crashReporter: CrashReporter,
    protected val storeConfiguration: StoreConfiguration
) : ExtensionPoint {

    private val replacedValidators = HashMap<String, Validator>()

    /** From now on the field with this key is checked by [validator] instead of its own. */
    fun replaceValidator(fieldKey: String, validator: Validator) {
        replacedValidators[fieldKey] = validator
    }

    /** The validator of the field: a replacement if an extension gave one, else [default]. */
    fun validator(fieldKey: String, default: Validator): Validator = replacedValidators[fieldKey] ?: default
}
