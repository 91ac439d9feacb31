package com.solletix.core.library.forms

import io.reactivex.rxjava3.functions.Function

/**
 * One field of a form: its key, its validator and, optionally, the string resource shown for an
 * error of the validator.
 */
open class Field(
    val name: String,
    var validator: Validator,
    val errorMessage: Function<ValidationError, Int>?
) {
    companion object {
        /** The field shows no message of its own for errors. */
        @JvmField
        val NO_ERROR_MESSAGE: Function<ValidationError, Int>? = null
    }
}
