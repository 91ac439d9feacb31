/*
 * Runs NativeCheckoutSessionController end to end over a TestApi that answers the cart and
 * checkout paths with canned JSON. The controller helper wires the real cart, product and
 * cart-line factories on top of the TestApi's database, API service and account manager.
 * Trampoline schedulers make every Rx step finish on the test thread. The test starts a session
 * and checks that the cart is synced before the checkout is posted, and that the session stays
 * current until endSession.
 */
package com.solletix.core.library.checkout

import com.bumptech.glide.Glide
import com.solletix.core.library.api.ImageService
import com.solletix.core.viewmodels.PricePairViewModel
import com.solletix.core.viewmodels.ProductCoreInfoViewModel
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.cart.CartServerOperation
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.models.cart.VoucherCartItem
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NativeCheckoutSessionControllerTest {

    /**
     * Cart and checkout requests are answered by path. The checkout id c7 is what the session's
     * state must expose.
     */
    private val api = TestApi("[]", byPath = mapOf(
        "/v4/cart" to (200 to JsonSamples.text("cart_synced.json")),
        "/v4/checkout" to (200 to """{"id": "c7", "addresses": {}, "coupons": [], "tax_included": true, "_errors": [],
            "totals": {"sub_total": 1.0, "grand_total": 1.0}}""")))

    private fun controller(): NativeCheckoutSessionController {
        val core = DataCore()
        val db = api.database
        // Each error handler given as { throw it } rethrows, so a failure inside a collaborator
        // fails the test instead of being swallowed.
        val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
        val repository = api.productRepository(core, parser)
        val configurators = ProductConfiguratorFactory(core, repository, api.configuration,
            LastSelectedSizeStorage(api.preferences, api.configuration, api.storefrontApiController) { throw it }, api.storefrontApiController) { throw it }
        // A proxy tracker that ignores every call and returns null, so the cart coordinator can
        // report analytics without any real tracker.
        val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        val carts = CartCoordinator.Factory(db, Schedulers.trampoline(), ProductCartItem.Factory(db, repository, configurators, Schedulers.trampoline()),
            VoucherCartItem.Factory(db, Schedulers.trampoline()), CartServerOperation.Factory(api.apiService, db, Schedulers.trampoline()),
            api.accountManager, tracker) { throw it }
        val resources = TestResources(RuntimeEnvironment.getApplication())
        val lines = ProductCartItemViewModel.Factory(resources,
            ProductInfoViewModel.Factory(PricePairViewModel.Factory(resources, api.configuration), ProductCoreInfoViewModel.Factory(api.configuration)),
            ImageService(Glide.get(RuntimeEnvironment.getApplication()), resources, api.configuration) { throw it })
        // Creates each NativeCheckoutInitiator by hand with the trampoline scheduler and the real
        // cart-line view-model factory.
        val initiators = object : NativeCheckoutInitiatorI.FactoryI {
            override fun create(cartCoordinator: CartCoordinator, cartVersionHash: Int): NativeCheckoutInitiatorI =
                NativeCheckoutInitiator(cartCoordinator, cartVersionHash, api.apiService, Schedulers.trampoline(), api.accountManager, lines)
        }
        // Seeds the local cart "default" with one product line of quantity 2, so the controller
        // has a non-empty cart to sync.
        db.cartDao().insertCartLocalState(CartLocalState("default"))
        db.cartDao().insertProductCartItemLocalState(ProductCartItemLocalState(id = CartItemState.Identifier.create("t1", null),
            masterProductId = "p1", cartLocalStateIdentifier = "default", quantity = 2))
        return NativeCheckoutSessionController(initiators, carts, api.accountManager)
    }

    @Test
    fun theCartIsSyncedThenItsCheckoutBecomesTheSharedSession() {
        val controller = controller()

        // blockingFirst waits for the first session, which arrives only after the requests below
        // have run.
        val session = controller.startSession(1).blockingFirst()

        // Once storefront and product requests are filtered out, the rest must be the cart sync
        // followed by the checkout, in that order.
        assertEquals(listOf("/v4/cart", "/v4/checkout"), api.paths.filter { !it.contains("storefront") && !it.contains("products") })
        // The checkout is created with a POST.
        assertEquals("POST", api.requests.last { it.url.encodedPath == "/v4/checkout" }.method)
        // The emitted session is the same object the controller returns as current, until
        // endSession clears it to null.
        assertSame(session, controller.currentSession())
        assertEquals("c7", session.state.blockingFirst().checkout.checkoutId)
        controller.endSession()
        assertNull(controller.currentSession())
    }
}
