package com.solletix.core.library.forms

import com.solletix.core.library.resources.Resources
import javax.inject.Inject

/** Why a form value is invalid; the companion is the plain "invalid" error. */
open class ValidationError {
    companion object : ValidationError()

    /**
     * An error the server reported for a field; its messages are shown as they came.
     */
    open class ServerSideValidationError(val messages: List<String>) : ValidationError() {
        @Inject
        lateinit var resources: Resources

        /** All messages, one a line. */
        fun completeMessage(): String = messages.joinToString("\n")

        override fun equals(other: Any?): Boolean =
            other is ServerSideValidationError && other.messages == messages

        override fun hashCode(): Int = messages.hashCode()
    }
}
