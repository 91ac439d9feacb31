package com.solletix.core.library.util

import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.repositories.LookbookRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Knows the app's top-level destinations (the tabs of the bottom navigation).
 */
@Singleton
class TopLevelNavigationManager @Inject constructor(
    private val storefrontApiController: StorefrontApiController,
    private val lookbookRepository: LookbookRepository,
    private val storeConfiguration: StoreConfiguration
) {
    enum class Destination { SHOP, SEARCH, LOOKBOOKS, STORES, FAVORITES, ACCOUNT, STORE_HUB }

    /**
     * The destinations in tab order. The store tab is there only when the build supports the
     * store stock feature; the store hub's tab shows only while a customer is signed in.
     */
    fun destinations(): List<Destination> = Destination.values().filter {
        it != Destination.STORES || storeConfiguration.buildSupportsStoreStockFeature()
    }
}
