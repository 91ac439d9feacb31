/*
 * Drives the add-to-cart and favorites page extensions end to end over a TestApi that serves two
 * product fixtures by path and answers 500 with "{}" elsewhere. The configurator factory, cart
 * coordinator, wish-list repository and controller are all built from the same api, database and
 * product repository. A product added through an extension can therefore be counted through the
 * cart or listed by the controller. A trampoline scheduler runs the Rx work on the calling thread,
 * so blockingGet sees final results.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.cart.CartServerOperation
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.encryption.AndroidSecurePreferences
import com.solletix.core.library.wishlist.DefaultUserWishListDataController
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.models.cart.VoucherCartItem
import com.solletix.core.repositories.LocalWishListRepository
import com.solletix.core.repositories.RemoteWishListRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.repositories.UserWishListRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CartAndFavoritesAdvancedExtensionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val parser = ProductParser(TestResources(app)) { throw it }
    private val core = DataCore()
    /**
     * "belt" comes from the fixed-product fixture and "shirt" from the variable one; any other id
     * such as "gone" gets the 500 default, which the tests expect to surface as productNotFound.
     */
    private val api = TestApi("{}", 500, byPath = mapOf("/v4/products/belt" to (200 to JsonSamples.text("product_fixed.json")),
        "/v4/products/shirt" to (200 to JsonSamples.text("product_variable.json"))))
    private val products = api.productRepository(core, parser)
    private val trampoline = Schedulers.trampoline()
    /**
     * A dynamic proxy answers every AnalyticsTracker call with null, so no real tracker is needed.
     */
    private val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
    private val noUrl: Maybe<Optional<String>> = Maybe.just(Optional.empty())

    /**
     * Builds {"parameters":{"productId":...}} with the id quoted, or the bare literal null when
     * productId is null; "belt" gives {"parameters":{"productId":"belt"}}. The !! expects a Maybe
     * back, and blockingGet waits for its JSON answer.
     */
    private fun call(extension: WebViewAdvancedExtension, productId: String?) =
        extension.getResponse("""{"parameters":{"productId":${productId?.let { "\"$it\"" }}}}""", noUrl)!!.blockingGet()

    /**
     * Error answers are compared as whole strings of this form.
     */
    private fun error(name: String) = """{"status":"error","error":"$name"}"""

    @Test
    fun pagesPutBuyableProductsInTheCart() {
        val configurators = ProductConfiguratorFactory(core, products, api.configuration,
            LastSelectedSizeStorage(api.preferences, api.configuration, api.storefrontApiController) { throw it }, api.storefrontApiController) { throw it }
        val carts = CartCoordinator.Factory(api.database, trampoline, ProductCartItem.Factory(api.database, products, configurators, trampoline),
            VoucherCartItem.Factory(api.database, trampoline), CartServerOperation.Factory(api.apiService, api.database, trampoline),
            api.accountManager, tracker) { throw it }
        val extension = AddProductToCartAdvancedExtension(
            AddProductToCartAdvancedExtension.Dependencies(products, carts, configurators, api.configuration, trampoline))

        // A fixed product is buyable at once; the variable shirt has no chosen variant and is
        // refused as productNotConfigured.
        assertEquals("""{"status":"success"}""", call(extension, "belt"))
        assertEquals(error("productNotConfigured"), call(extension, "shirt"))
        assertEquals(error("productNotFound"), call(extension, "gone"))
        // A null id is rejected before any lookup kind of error, as invalidProductId rather than
        // productNotFound.
        assertEquals(error("invalidProductId"), call(extension, null))
        // Only the belt call succeeded, so the default cart holds exactly one product.
        assertEquals(1, carts.createDefault().getProductCount().blockingFirst())
    }

    @Test
    fun pagesAddRemoveAndListFavorites() {
        val wishLists = UserWishListRepository(LocalWishListRepository(UserProductListRepository(api.database, products), products),
            RemoteWishListRepository(api.apiService, parser, api.accountManager, trampoline), api.configuration) { throw it }
        val controller = DefaultUserWishListDataController(api.accountManager, wishLists, products, trampoline,
            AndroidSecurePreferences.create(app, "test.package") { }, tracker, api.configuration, api.storefrontApiController)
        val favorites = FavoritesAdvancedExtension(FavoritesAdvancedExtension.Dependencies(products, controller, trampoline))
        // Fetch takes no parameters, so it gets an empty object and returns the favorite ids in
        // its data field.
        val fetch = { favorites.Fetch().getResponse("{}", noUrl).blockingGet() }

        assertEquals("""{"status":"success"}""", call(favorites.Add(), "belt"))
        // The repeated add is not checked itself; the next fetch shows it leaves one entry, not
        // two.
        call(favorites.Add(), "belt")
        assertEquals("""{"status":"success","data":["belt"]}""", fetch())
        assertEquals(error("productNotFound"), call(favorites.Add(), "gone"))
        assertEquals("""{"status":"success"}""", call(favorites.Remove(), "belt"))
        // After removal the data array is present but empty.
        assertEquals("""{"status":"success","data":[]}""", fetch())
    }
}
