package com.solletix.core.library.forms

/**
 * A form whose fields are addressed by key. Only the key catalogue is here so far.
 */
class Form<M> {

    /**
     * Keys of the form fields, and the mapping from the API's field names onto them.
     */
    object KEYS {
        const val EMAIL = "email"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val TELEPHONE = "telephone"
        const val COMPANY = "company"
        const val STREET = "street"
        const val HOUSE_NUMBER = "houseNumber"
        const val HOUSE_NUMBER_ADDITION = "houseNumberAddition"
        const val CITY = "city"
        const val POSTAL_CODE = "postalCode"
        const val STATE_CODE = "stateCode"
        const val COUNTRY_CODE = "countryCode"

        private val serverFields = mapOf(
            "email" to EMAIL,
            "first_name" to FIRST_NAME,
            "last_name" to LAST_NAME,
            "telephone" to TELEPHONE,
            "company" to COMPANY,
            "street" to STREET,
            "house_number" to HOUSE_NUMBER,
            "addition" to HOUSE_NUMBER_ADDITION,
            "city" to CITY,
            "postal_code" to POSTAL_CODE,
            "state" to STATE_CODE,
            "country_id" to COUNTRY_CODE
        )

        /**
         * Maps a field name of the API (e.g. "first_name") to the form key ("firstName"). Names the
         * form does not know, e.g. custom fields like "birthdate", are returned unchanged.
         */
        @JvmStatic
        fun parseServerFields(serverField: String): String? = serverFields[serverField] ?: serverField
    }
}
