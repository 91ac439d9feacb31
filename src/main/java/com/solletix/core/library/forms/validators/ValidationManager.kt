/*
 * Maps each form field key to the validator used for that field, with one validator per key and a
 * fallback for all other keys.
 */
package com.solletix.core.library.forms.validators

import com.solletix.core.library.forms.Validator

class ValidationManager {
    companion object {
        /**
         * Helper to get the correct [Validator] for the given field key
         */
        @JvmStatic
        fun validatorFor(key: String): Validator {

            // Keys match exactly and case-sensitively, so unlisted or misspelled keys always pass.
            // "KEY_SHIP_TO_BILLING" reads its own entry from the values map; when that entry and
            // the value are both null, false is used, so the field passes only when true.
            return when (key) {
                // simple view
                "email" -> EmailValidator.INSTANCE
                "firstName" -> MinMaxValidator.REQUIRED_MAX_256
                "lastName" -> MinMaxValidator.REQUIRED_MAX_256

                // sign up simple view
                "password" -> MinMaxValidator(8, Int.MAX_VALUE)

                // sign up address view
                "telephone" -> MinMaxValidator.REQUIRED_MAX_256
                "handle" -> EmailValidator.INSTANCE
                "company" -> MinMaxValidator.REQUIRED_MAX_256
                "marketingOptIn" -> Validator.ALWAYS_VALID
                "street" -> MinMaxValidator.REQUIRED_MAX_256
                "houseNumber" -> MinMaxValidator.REQUIRED_MAX_32
                "houseNumberAddition" -> MinMaxValidator.OPTIONAL_MAX_32
                "city" -> MinMaxValidator.REQUIRED_MAX_256
                "postalCode" -> MinMaxValidator.REQUIRED_MAX_256
                "countryCode" -> NonNullValidator.INSTANCE
                "stateCode" -> NonNullValidator.INSTANCE
                "KEY_SHIP_TO_BILLING" -> BooleanValidator(forFieldKey = key)

                else -> Validator.ALWAYS_VALID
            }
        }
    }
}
