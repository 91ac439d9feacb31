package com.solletix.core.library.checkout

/**
 * Why a checkout came to an end, as the completion screen and the analytics trackers are told.
 */
class CheckoutCompletionReason(val type: Type) {

    enum class Type(private val representation: String) {
        SUCCEEDED("succeeded"),
        FAILED("failed"),
        CANCELLED("cancelled");

        /** The name analytics reports for this kind of ending. */
        fun toStringRepresentation(): String? = representation
    }
}
