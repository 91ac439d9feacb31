package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.viewmodels.InAppBrowserViewModel

/**
 * Asks the host to open a web page in the in-app browser.
 */
class InAppBrowserRequest(val settings: InAppBrowserViewModel.Settings) : NavigationRequest {

    companion object {
        /**
         * The page [url] without title, with navigation and share buttons, the theme's colours
         * and the default close icon, and without the customer's cookies.
         */
        @JvmStatic
        fun withDefaultSettings(url: String): InAppBrowserRequest = InAppBrowserRequest(
            InAppBrowserViewModel.Settings(
                url = url,
                injectPersonalContentCookies = false,
                title = "",
                showsNavigationButtons = true,
                showsShareButton = true,
                toolbarColor = -1,
                toolbarTextColor = -1,
                progressColor = -1,
                closeIconResId = 0
            )
        )
    }
}
