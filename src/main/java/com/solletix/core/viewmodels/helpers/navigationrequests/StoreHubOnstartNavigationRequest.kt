package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Opens the store hub tab, on the store with [storeId] when one is given.
 */
class StoreHubOnstartNavigationRequest(val storeId: String?) : NavigationRequest
