/*
 * Checks that adding to and reading a named wish list stays on the device while the store's
 * favourites sync is off, and goes to the wish-list endpoints once it is on, with failures handed
 * to the reporter.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.stores.StoreConfiguration
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class UserWishListRepositoryTest {

    private val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
    /**
     * Unlisted paths get 503 with an empty body, so "/v4/products/cap" and anything under
     * "/v4/wishlists/w2" fail.
     */
    private val api = TestApi("", code = 503, byPath = mapOf(
        "/v4/products/belt" to (200 to JsonSamples.text("product_fixed.json")),
        "/v4/wishlists/w1" to (200 to JsonSamples.text("wish_list.json")),
        "/v4/wishlists/w1/items" to (201 to "")))
    private var sync = false
    /**
     * isFavoritesSyncFeatureEnabled reads sync on each call, so flipping it mid-test switches the
     * repository's path without rebuilding it.
     */
    private val configuration = object : TestStoreConfiguration() {
        override fun isFavoritesSyncFeatureEnabled() = sync
    }
    private val reported = mutableListOf<Throwable>()
    private val productRepository = api.productRepository(DataCore(), parser)
    private val repository = UserWishListRepository(
        LocalWishListRepository(UserProductListRepository(api.database, productRepository), productRepository),
        RemoteWishListRepository(api.apiService, parser, api.accountManager, Schedulers.trampoline()),
        configuration) { reported += it }

    @Test
    fun aNamedListGoesToTheServerOnlyWhileFavouritesSync() {
        // Kept on the device: the product with its details, whatever the list id
        repository.addProduct("belt", "w1").blockingSubscribe()
        val local = repository.getItems("w1").blockingFirst().get()
        assertEquals(1, local.item_count)
        assertEquals("Leather belt", local.wishListItems.single().product.name)
        assertFalse(api.paths.any { it.startsWith("/v4/wishlists") })

        sync = true
        repository.addProduct("cap", "w1").blockingSubscribe()
        val remote = repository.getItems("w1").blockingFirst().get()
        // The add went to the items endpoint before the read fetched the list.
        assertEquals(listOf("/v4/wishlists/w1/items", "/v4/wishlists/w1"), api.paths.filter { it.startsWith("/v4/wishlists") })
        // The count is the server's; the items are its parsed products
        assertEquals(3, remote.item_count)
        assertEquals(listOf("i1" to "belt", "i2" to "cap"), remote.wishListItems.map { it.id to it.productId })
        // Without a list id the device list is used even while syncing
        assertEquals(1, repository.getItems(null).blockingFirst().get().item_count)

        // A failed read is reported and gives no list; a failed change is reported and passed on
        assertFalse(repository.getItems("w2").blockingFirst().isPresent)
        // Removing from "w2" gets the default 503; await waits for the error and any error is
        // accepted.
        repository.removeItem("i1", "w2").test().await().assertError { true }
        // One report for the failed read of "w2" and one for the failed removal.
        assertEquals(2, reported.size)
    }
}
