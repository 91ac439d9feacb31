package com.solletix.core.viewmodels.accounts

import com.solletix.core.extensions.forms.FormExtensionPoint
import com.solletix.core.extensions.forms.rawCustom
import com.solletix.core.library.forms.Field
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.validators.ValidationManager
import com.solletix.core.models.accounts.CreateAccount

/**
 * The account creation form: name, e-mail, password and the marketing opt-in, with the validators
 * the store's extensions put in place of the default ones, plus the fields the extensions added.
 */
class AccountCreationForm(extensionPoint: FormExtensionPoint) :
        Form<CreateAccount>(CreateAccount::class.java, fields(extensionPoint)) {

    /** The new account of a valid state of this form. */
    fun createAccount(state: Form<CreateAccount>.State): CreateAccount =
            CreateAccount(
                    firstName = state.rawValues[FIRST_NAME] as String,
                    lastName = state.rawValues[LAST_NAME] as String,
                    email = state.rawValues[EMAIL] as String,
                    password = state.rawValues[PASSWORD] as String,
                    marketingOptIn = state.rawValues[MARKETING_OPT_IN] == true,
                    custom = state.rawCustom()
            )

    companion object {
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EMAIL = "email"
        const val PASSWORD = "password"
        const val MARKETING_OPT_IN = "marketingOptIn"

        private fun fields(extensionPoint: FormExtensionPoint): Map<String, Field> {
            val fields = LinkedHashMap<String, Field>()
            listOf(FIRST_NAME, LAST_NAME, EMAIL, PASSWORD, MARKETING_OPT_IN).forEach { key ->
                fields[key] = Field(key, extensionPoint.validator(key, ValidationManager.validatorFor(key)), Field.NO_ERROR_MESSAGE)
            }
            extensionPoint.rawInputFields.forEach { raw ->
                fields[raw.key] = Field(raw.key, raw.validator, raw.errorMessage)
            }
            return fields
        }
    }
}
