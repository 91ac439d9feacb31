package com.solletix.core.library.checkout

import java.io.Serializable

/**
 * How a checkout came to an end, as the completion screen shows it and analytics reports it.
 */
data class CheckoutCompletionReason(val type: Type) : Serializable {

    enum class Type(private val representation: String) {
        SUCCESS("success"),
        FAILURE("failure"),
        CANCELLED("cancelled");

        /** The name analytics reports the type by. */
        fun toStringRepresentation(): String = representation
    }
}
