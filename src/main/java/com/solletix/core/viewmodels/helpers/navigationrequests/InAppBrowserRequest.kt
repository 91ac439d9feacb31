package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.viewmodels.InAppBrowserViewModel

/**
 * Asks the host to open a web page in the in-app browser.
 */
class InAppBrowserRequest(val settings: InAppBrowserViewModel.Settings) : NavigationRequest
