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

    companion object {
        const val SCHEME = "solletix"
    }
}
