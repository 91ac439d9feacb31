package com.solletix.core.viewmodels

/**
 * The in-app browser screen.
 */
class InAppBrowserViewModel {

    /**
     * What the browser opens and how: the page, whether the customer's cookies are sent, the
     * title, whether the navigation and share buttons show, the toolbar, text and progress colours
     * (-1: the theme's) and the close icon (0: the default one).
     */
    data class Settings(
        val url: String,
        val injectPersonalContentCookies: Boolean,
        val title: String,
        val showsNavigationButtons: Boolean,
        val showsShareButton: Boolean,
        val toolbarColor: Int,
        val toolbarTextColor: Int,
        val progressColor: Int,
        val closeIconResId: Int
    ) {
        companion object {
            /**
             * The page alone: no title, no cookies, navigation and share buttons shown, the theme's
             * colours and the default close icon.
             */
            @JvmStatic
            fun defaultSettings(url: String) = Settings(url, false, "", true, true, -1, -1, -1, 0)
        }
    }
}
