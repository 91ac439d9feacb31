/*
 * Models errors from a checkout API response as a sealed hierarchy: a General message, field-bound
 * Missing and Invalid errors sharing FieldError, and a catch-all Other. The companion factory maps
 * a raw code and optional field to one of these, and isErrorForField lets callers match errors to
 * fields.
 */
package com.solletix.core.models.checkout

/**
 * An error that was received in a checkout API response.
 */
sealed class CheckoutResponseError {
    data class General(val message: String? = null) : CheckoutResponseError()

    open class FieldError(
            open val checkoutField: CheckoutField,
            open val formKey: String? = null,
            open val message: String? = null,
            open val suggestion: String? = null
    ) : CheckoutResponseError() {
        /**
         * Only field errors can answer true, and only for the exact field they carry.
         */
        override fun isErrorForField(field: CheckoutField): Boolean = field == checkoutField
    }

    data class Missing(
            override val checkoutField: CheckoutField,
            override val formKey: String? = null,
            override val message: String? = null,
            override val suggestion: String? = null) : FieldError(checkoutField, formKey, message, suggestion)

    data class Invalid(
            override val checkoutField: CheckoutField,
            override val formKey: String? = null,
            override val message: String? = null,
            override val suggestion: String? = null) : FieldError(checkoutField, formKey, message, suggestion)

    object Other : CheckoutResponseError()

    open fun isErrorForField(field: CheckoutField): Boolean = false

    companion object {
        fun create(
                code: String,
                field: CheckoutField?,
                formKey: String? = null,
                message: String? = null,
                suggestion: String? = null
        ): CheckoutResponseError {
            // Order matters: "general" is tested before the null-field check, so it needs no
            // field; any other code without a field, e.g. ("missing", null), becomes Other.
            return when {
                code == "general" -> General(message)
                field == null -> Other
                code == "missing" -> Missing(field, formKey, message, suggestion)
                code == "invalid" -> Invalid(field, formKey, message, suggestion)
                else -> Other
            }
        }
    }
}
