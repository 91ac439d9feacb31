package com.solletix.core.library.forms

/**
 * A form whose fields are addressed by key. Its values are checked by each field's validator into
 * a [State].
 */
open class Form<M>(val modelClass: Class<M>, fields: Map<String, Field>) {

    private val fields = LinkedHashMap(fields)

    /** The fields, in the order they were given. */
    val allFields: Collection<Field>
        get() = fields.values

    fun getField(name: String): Field? = fields[name]

    /** Adds a field, or replaces the field of the same name. */
    fun putField(field: Field) {
        fields[field.name] = field
    }

    /**
     * Validates the values (by field name) with the fields' validators. Null values are not kept
     * in the state's raw values.
     */
    fun validate(values: Map<String, Any?>): State {
        val errors = LinkedHashMap<String, ValidationError>()
        fields.values.forEach { field ->
            field.validator.validate(values[field.name], values)?.let { errors[field.name] = it }
        }
        @Suppress("UNCHECKED_CAST")
        return State(values.filterValues { it != null } as Map<String, Any>, errors)
    }

    /**
     * The values of a form and the errors its validators found.
     */
    inner class State(val rawValues: Map<String, Any>, val errors: Map<String, ValidationError>) {

        fun error(key: String): ValidationError? = errors[key]

        val isValid: Boolean
            get() = errors.isEmpty()

        fun getForm(): Form<M> = this@Form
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
