package com.solletix.core.library.forms

/** Checks one form value; [values] holds the whole form by field key. */
fun interface Validator {
    fun validate(value: Any?, values: Map<String, Any?>): ValidationError?

    companion object {
        @JvmField
        val ALWAYS_VALID = Validator { _, _ -> null }
    }
}
