package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Sent to a tab's container when its tab is selected; an empty tab then shows its root screen.
 */
object SelectTabNavigationRequest : NavigationRequest
