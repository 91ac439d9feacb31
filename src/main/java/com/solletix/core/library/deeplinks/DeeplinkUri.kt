package com.solletix.core.library.deeplinks

import android.net.Uri

/**
 * The app's own deep links. Only the links the app builds itself are here so far.
 */
sealed class DeeplinkUri {

    /** The settings screen. */
    object Settings : DeeplinkUri() {
        @JvmStatic
        fun uri(): Uri = Uri.Builder().scheme(SCHEME).authority("settings").build()
    }

    /** The link a web checkout returns to when the order is placed. */
    object CheckoutCompletion : DeeplinkUri()

    companion object {
        const val SCHEME = "solletix"

        /** The app's own link for [uri]; null for other schemes and unknown links. */
        @JvmStatic
        fun parse(uri: Uri?): DeeplinkUri? {
            if (uri == null || uri.scheme != SCHEME) return null
            return when (uri.authority) {
                "settings" -> Settings
                "checkout-completion" -> CheckoutCompletion
                else -> null
            }
        }
    }
}
