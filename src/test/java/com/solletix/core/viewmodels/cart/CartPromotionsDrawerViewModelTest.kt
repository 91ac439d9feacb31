/*
 * Tests CartPromotionsDrawerViewModel against a canned messages response. The drawer filters the
 * messages by placement and by a fixed clock, exposes the remaining ones as items, becomes visible
 * once bound to a cart and reports taps by index. A default cart coordinator is built over the
 * TestApi database with trampoline schedulers and a tracker that does nothing, so the whole flow
 * runs synchronously inside the test, and every error handler rethrows.
 */
package com.solletix.core.viewmodels.cart

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.cart.CartServerOperation
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.models.cart.VoucherCartItem
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.SystemUtilProvider
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CartPromotionsDrawerViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val resources = TestResources(app)
    /**
     * Only /v4/messages is answered. It holds one message placed on home, one cart message and one
     * cart message whose unpublish_at, 1450000000, comes earlier than the others' 1600000000.
     */
    private val api = TestApi("", byPath = mapOf("/v4/messages" to (200 to """{"messages": [
        {"id": "1", "title": "Home only", "body": "", "placements": ["home"], "visual": {}, "publish_at": 1400000000, "unpublish_at": 1600000000},
        {"id": "2", "title": "Sale in the bag", "body": "Ends soon", "placements": ["cart"], "visual": {}, "publish_at": 1400000000, "unpublish_at": 1600000000},
        {"id": "3", "title": "Over", "body": "", "placements": ["cart"], "visual": {}, "publish_at": 1400000000, "unpublish_at": 1450000000}]}""")))
    private val db = api.database
    private val parser = ProductParser(resources) { throw it }
    /**
     * The repository and the configurators each get their own empty DataCore; the drawer test
     * needs no products.
     */
    private val repository = api.productRepository(DataCore(), parser)
    private val configurators = ProductConfiguratorFactory(DataCore(), repository, api.configuration,
        LastSelectedSizeStorage(api.preferences, api.configuration, api.storefrontApiController) { throw it }, api.storefrontApiController) { throw it }
    /**
     * A dynamic proxy implements every AnalyticsTracker method as a no-op that returns null.
     */
    private val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
    /**
     * The coordinator is created while the properties initialise, that is, before the init block
     * below runs.
     */
    private val cart: CartCoordinator = CartCoordinator.Factory(db, Schedulers.trampoline(),
        ProductCartItem.Factory(db, repository, configurators, Schedulers.trampoline()), VoucherCartItem.Factory(db, Schedulers.trampoline()),
        CartServerOperation.Factory(api.apiService, db, Schedulers.trampoline()), api.accountManager, tracker) { throw it }.createDefault()

    init {
        // Writes the local state row for the default cart identifier into the shared database.
        db.cartDao().insertCartLocalState(CartLocalState("default"))
    }

    @Test
    fun theCartsCurrentMessagesAreShownAndATapTellsWhichMessage() {
        // The clock is fixed, so which messages count as current does not depend on when the test
        // runs; message 2 is expected to be current under it and message 3 over.
        val drawer = CartPromotionsDrawerViewModel.Factory(api.apiService, api.accountManager,
            CartPromotionsDrawerItemViewModel.Factory(resources, Schedulers.trampoline(), ImageService(Glide.get(app), resources, api.configuration) { throw it }),
            Schedulers.trampoline(), SystemUtilProvider { 1_500_000_000_000L }, api.storefrontApiController, api.configuration, resources)
            .create(LayoutInflater.from(app), cart) as CartPromotionsDrawerViewModel
        // The drawer is hidden before any cart is bound.
        assertFalse(drawer.isVisible())
        val visibility = drawer.visibility().test()
        val taps = drawer.inAppMessageTaps().test()

        // The drawer is bound to an empty list of cart items; visibility then emits true exactly
        // once.
        drawer.bindCartViewModel(Observable.just(emptyList()))

        // Only the message placed in the cart and still running; a guest gets no vouchers
        assertEquals(listOf(true), visibility.values())
        assertEquals(listOf("Sale in the bag"), drawer.items().blockingFirst().map { it.title })
        // Taps are reported by position in the item list, and inAppMessageAt maps that position
        // back to the message.
        drawer.onPromotionTapped(0)
        assertEquals(listOf(0), taps.values())
        assertEquals("Sale in the bag", drawer.inAppMessageAt(0)!!.title)
    }
}
