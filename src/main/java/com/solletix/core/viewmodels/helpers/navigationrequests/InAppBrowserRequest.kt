package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.fragments.InAppBrowserFragment
import com.solletix.core.viewmodels.InAppBrowserViewModel

/**
 * Asks the host to open a web page in the in-app browser.
 */
class InAppBrowserRequest(val settings: InAppBrowserViewModel.Settings) : SlideOverNavigationRequest {
    override fun getFragment(): InAppBrowserFragment = InAppBrowserFragment.newInstance(settings)

    companion object {
        /** The page [url] with the browser's default settings. */
        @JvmStatic
        fun withDefaultSettings(url: String) = InAppBrowserRequest(InAppBrowserViewModel.Settings.defaultSettings(url))
    }
}
