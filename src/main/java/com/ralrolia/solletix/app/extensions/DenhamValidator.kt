package com.ralrolia.solletix.app.extensions

import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator

/**
 * The store's rules for one field of a form, chosen by the field's key; [context] names the form
 * it checks (e.g. "AccountEdit"). Surrounding spaces don't count. A key without a rule accepts any
 * value.
 */
class DenhamValidator(val fieldKey: String, val context: String) : Validator {

    override fun validate(value: Any?, values: Map<String, Any?>): ValidationError? {
        val text = value?.toString()?.trim() ?: ""
        val rule = RULES[fieldKey] ?: return null
        return if (rule.optional && text.isEmpty() || text.length <= rule.maxLength && rule.pattern.matches(text)) {
            null
        } else {
            ValidationError
        }
    }

    private class Rule(val pattern: Regex, val maxLength: Int, val optional: Boolean = false)

    private companion object {
        /** Letters of any script, with spaces, hyphens, apostrophes and dots between them. */
        val NAME = Regex("\\p{L}[\\p{L} .'\\-]*")

        val RULES = mapOf(
            AccountEditFormExtensionPoint.FIRST_NAME_FIELD_KEY to Rule(NAME, 50),
            AccountEditFormExtensionPoint.LAST_NAME_FIELD_KEY to Rule(NAME, 50),
            AccountEditFormExtensionPoint.STREET_FIELD_KEY to Rule(Regex("[\\p{L}\\d][\\p{L}\\d .'\\-/]*"), 100),
            AccountEditFormExtensionPoint.HOUSE_NUMBER_ADDITION_FIELD_KEY to Rule(Regex("[\\p{L}\\d \\-]+"), 10, optional = true),
            AccountEditFormExtensionPoint.CITY_FIELD_KEY to Rule(NAME, 50),
            AccountEditFormExtensionPoint.POSTAL_CODE_FIELD_KEY to Rule(Regex("[A-Za-z\\d][A-Za-z\\d \\-]*"), 10),
            AccountEditFormExtensionPoint.TELEPHONE_FIELD_KEY to Rule(Regex("\\+?[\\d ()\\-]{6,20}"), 20, optional = true)
        )
    }
}
