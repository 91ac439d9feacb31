/*
 * Turns a failed request's throwable into a checkout error by its HTTP response code: 404 becomes
 * NOT_FOUND, 409 becomes CONFLICT, and any other result becomes UNKNOWN_ERROR.
 */
package com.solletix.core.models.checkout

import com.solletix.core.library.reactive.helpers.RequestOnSubscribe

enum class CheckoutError {
    CONFLICT,
    NOT_FOUND,
    UNKNOWN_ERROR;

    companion object {
        fun fromThrowable(throwable: Throwable): CheckoutError {
            val responseCode = RequestOnSubscribe.HttpErrorThrowable.responseCode(throwable)

            return when (responseCode) {
                404 -> NOT_FOUND
                409 -> CONFLICT
                else -> UNKNOWN_ERROR
            }
        }
    }
}
