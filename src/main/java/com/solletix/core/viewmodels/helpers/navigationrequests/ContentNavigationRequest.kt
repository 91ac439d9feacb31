package com.solletix.core.viewmodels.helpers.navigationrequests

import androidx.fragment.app.Fragment

/**
 * Asks the current tab to show [fragment] as a new content item.
 */
open class ContentNavigationRequest(val fragment: Fragment) : NavigationRequest
