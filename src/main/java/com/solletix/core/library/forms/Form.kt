package com.solletix.core.library.forms

/**
 * A form whose fields are addressed by key. [modelClass] is the type of model the form edits;
 * [fields] keep the order they are given in.
 */
open class Form<M>(val modelClass: Class<M>, fields: Map<String, Field>) {

    private val fieldsByKey: Map<String, Field> = LinkedHashMap(fields)

    /** All fields, in the order the form was given them. */
    val allFields: Collection<Field>
        get() = fieldsByKey.values

    /** The field with this key, or null when the form has none. */
    fun getField(key: String): Field? = fieldsByKey[key]

    /**
     * Runs each field's validator on its value; every validator sees all values. Only fields that
     * fail are in the result.
     */
    fun validate(rawValues: Map<String, Any?>): Map<String, ValidationError> {
        val errors = LinkedHashMap<String, ValidationError>()
        fieldsByKey.forEach { (key, field) ->
            field.validator.validate(rawValues[key], rawValues)?.let { errors[key] = it }
        }
        return errors
    }

    /** A state holding these values, validated by the form's fields. */
    fun state(rawValues: Map<String, Any>): State = State(rawValues, validate(rawValues))

    /**
     * The values of the form by key (custom fields included, under their own keys; an empty field has
     * no entry) and the errors
     * of the fields that failed validation.
     */
    inner class State(val rawValues: Map<String, Any>, val errors: Map<String, ValidationError>) {

        val form: Form<M>
            get() = this@Form

        /** The error of the field with this key, or null when it is valid. */
        fun error(key: String): ValidationError? = errors[key]

        val isValid: Boolean
            get() = errors.isEmpty()
    }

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
