package com.solletix.core.viewmodels.helpers.navigationrequests

/**
 * Asks the host to show in which physical stores a product is available.
 */
abstract class StoreAvailabilityNavigationRequest : NavigationRequest {

    /**
     * The product [productId]'s variant is not chosen yet: the availability screen starts by
     * asking for it.
     */
    class IncompleteStoreAvailabilityNavigationRequest(val productId: String?) : StoreAvailabilityNavigationRequest()
}
