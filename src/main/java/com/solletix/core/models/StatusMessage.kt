package com.solletix.core.models

/**
 * A message shown in a screen's status bar: an error ([TYPE_ERROR]) or a confirmation
 * ([TYPE_CONFIRMATION]).
 */
data class StatusMessage(@JvmField val text: String, @JvmField val type: Int) {
    companion object {
        const val TYPE_ERROR = 0
        const val TYPE_CONFIRMATION = 1

        /** No message for no text. */
        @JvmStatic
        fun create(text: String?, type: Int): StatusMessage? = text?.let { StatusMessage(it, type) }
    }
}
