/*
 * Adds and removes one product from favorites through DefaultUserWishListDataController. The
 * controller sits over a wish-list repository combining a local and a remote list and shares the
 * product repository with it. It runs on a trampoline scheduler, so each toggle finishes before
 * blockingSubscribe returns. The test records the isInWishList stream for "belt", the item count
 * after the first toggle, and the analytics calls made through a proxy tracker.
 */
package com.solletix.core.library.wishlist

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.encryption.AndroidSecurePreferences
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.repositories.LocalWishListRepository
import com.solletix.core.repositories.RemoteWishListRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.repositories.UserWishListRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DefaultUserWishListDataControllerTest {

    @Test
    fun aGuestTogglesAProductInAndOutOfTheDeviceList() {
        val app = RuntimeEnvironment.getApplication()
        val parser = ProductParser(TestResources(app)) { throw it }
        // The fixed-product fixture is the API's answer, which is where belt and its SKU BE-1 come
        // from.
        val api = TestApi(JsonSamples.text("product_fixed.json"))
        val products = api.productRepository(DataCore(), parser)
        val tracked = mutableListOf<String>()
        // Logs the method name plus the SKU of the first argument; a tracker call whose first
        // argument is not AnalyticsFavoritesProductInfo would fail the test with a
        // ClassCastException.
        val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            tracked += method.name + " " + (args[0] as AnalyticsFavoritesProductInfo).sku
            null
        } as AnalyticsTracker
        val repository = UserWishListRepository(LocalWishListRepository(UserProductListRepository(api.database, products), products),
            RemoteWishListRepository(api.apiService, parser, api.accountManager, Schedulers.trampoline()), api.configuration) { throw it }
        val controller = DefaultUserWishListDataController(api.accountManager, repository, products, Schedulers.trampoline(),
            AndroidSecurePreferences.create(app, "test.package") { }, tracker, api.configuration, api.storefrontApiController)
        val belt = products.getDetailedProduct(DetailedProduct.Identifier("belt")).blockingFirst()
        // Subscribing before any toggle captures the initial false, then one value per change.
        val inList = controller.isInWishList("belt").test()

        controller.toggle(belt).blockingSubscribe()
        assertEquals(1, controller.wishList().blockingFirst().get().item_count)
        controller.toggle(belt).blockingSubscribe()

        // The initial state, then true after the first toggle, then false after the second.
        assertEquals(listOf(false, true, false), inList.values())
        // Each toggle reports exactly one event, named after the tracker method and carrying
        // belt's SKU.
        assertEquals(listOf("eventAddedProductToFavorites BE-1", "eventRemovedProductFromFavorites BE-1"), tracked)
    }
}
