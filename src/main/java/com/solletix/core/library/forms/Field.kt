package com.solletix.core.library.forms

import io.reactivex.rxjava3.functions.Function

/**
 * One field of a [Form]: its key, the validator of its value, and the string resource shown for a
 * validation error (none when [errorMessage] is null or gives 0).
 */
open class Field(
    val name: String,
    val validator: Validator,
    val errorMessage: Function<ValidationError, Int>?
) {
    companion object {
        /** No message: the field is only marked as wrong. */
        @JvmField
        val NO_ERROR_MESSAGE: Function<ValidationError, Int>? = null
    }
}
