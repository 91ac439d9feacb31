package com.solletix.core.viewmodels

/**
 * The screen that shows web content inside the app (a content extension).
 */
class ContentExtensionViewModel {

    /**
     * How the content is shown: with the app's toolbar, whether links leave the app, whether
     * scripts run, and whether the customer's personal cookies are sent with the page.
     */
    data class Configuration(
        val showsToolbar: Boolean,
        val opensLinksExternally: Boolean,
        val javaScriptEnabled: Boolean,
        val injectPersonalContentCookies: Boolean
    ) {
        companion object {
            /** Content pages linked from the catalogue and the home wall. */
            @JvmField
            val CONTENT_EXTENSION = Configuration(true, false, true, false)
        }
    }
}
