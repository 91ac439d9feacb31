/*
 * Tests CartCoordinator against the TestApi database and server, with every scheduler trampoline
 * so each cart call finishes before the next assertion. A variable product is parsed into DataCore
 * from product_variable.json. The server cart is answered by cart_synced.json both when it is
 * created and when it is updated by id. Events reach a proxied AnalyticsTracker that records only
 * method names. Every error handler rethrows, so failures surface in the test.
 */
package com.solletix.core.library.cart

import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datasources.purchasecontext.BonusProductPurchaseContext
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.library.reactive.helpers.collection.RangeChangeEvent
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.ConfigurationEntry
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.models.cart.VoucherCartItem
import com.solletix.core.models.catalog.products.ActionableProduct
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CartCoordinatorTest {

    private val core = DataCore()
    /**
     * The error handler rethrows, so parse failures fail the test instead of being dropped.
     */
    private val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
    /**
     * Paths other than the two cart paths get the default body, which lists both shirt children as
     * available.
     */
    private val api = TestApi("""[{"id": "shirt-red-s", "available": true}, {"id": "shirt-blue-m", "available": true}]""",
        byPath = mapOf("/v4/cart" to (200 to JsonSamples.text("cart_synced.json")),
            "/v4/cart/cart-9" to (200 to JsonSamples.text("cart_synced.json"))))
    private val db = api.database
    private val repository = api.productRepository(core, parser)
    private val configurators = ProductConfiguratorFactory(core, repository, api.configuration,
        LastSelectedSizeStorage(api.preferences, api.configuration, api.storefrontApiController) { throw it }, api.storefrontApiController) { throw it }
    private val productFactory = ProductCartItem.Factory(db, repository, configurators, Schedulers.trampoline())
    private val tracked = mutableListOf<String>()
    /**
     * Records each tracker method name and returns null for every call.
     */
    private val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, _ ->
        tracked += method.name
        null
    } as AnalyticsTracker
    /**
     * A new Factory over the same db lets a test open a second coordinator on the stored cart.
     */
    private fun newFactory() = CartCoordinator.Factory(db, Schedulers.trampoline(), productFactory, VoucherCartItem.Factory(db, Schedulers.trampoline()),
        CartServerOperation.Factory(api.apiService, db, Schedulers.trampoline()), api.accountManager, tracker) { throw it }
    private val factory = newFactory()

    /**
     * The product must be in DataCore before any line refers to it. The scratch cart holds the
     * lines that shirt makes, keeping them out of the default cart.
     */
    init {
        parser.parse(core, JsonSamples.read("product_variable.json", Detailed_product::class.java))
        db.cartDao().insertCartLocalState(CartLocalState("scratch"))
    }

    /** The shirt in the colour and size given, as a product page hands it to the cart. */
    private fun shirt(color: String, size: String, child: String): ActionableProduct {
        // The line is stored only to give the factory a key; its configuration entries pick the
        // colour and size.
        val key = db.cartDao().insertProductCartItemLocalState(ProductCartItemLocalState(id = null, masterProductId = "shirt",
            cartLocalStateIdentifier = "scratch", childProductId = child,
            configurationEntries = listOf(ConfigurationEntry("color", color), ConfigurationEntry("size", size))))
        // The last value emitted is taken, which with trampoline schedulers is the fully
        // configured product.
        return productFactory.create(key, null).productConfigurator!!.actionableProduct.test().values().last().get()
    }

    /**
     * Each event becomes its kind and start location, so an insert at 0 gives insert 0; other
     * kinds print ?.
     */
    private fun describe(events: List<CollectionChangeEvent>) = events.map {
        val kind = when (it) { is ItemsInsertedEvent -> "insert"; is ItemsRemovedEvent -> "remove"; is ItemsChangedEvent -> "change"; else -> "?" }
        "$kind ${(it as RangeChangeEvent).range.location}"
    }

    @Test
    fun linesAreAddedChangedAndRemovedWithTheirEvents() {
        val cart = factory.createDefault()
        val events = cart.productCollectionChanges().test()
        // count records the piece count after each change, starting with the current 0.
        val count = cart.getProductCount().test()
        val red = shirt("red", "S", "shirt-red-s")
        val blue = shirt("blue", "M", "shirt-blue-m")

        cart.addProduct(red, null)
        cart.addProduct(red, null)
        cart.addProduct(blue, null)
        assertEquals(listOf("insert 0", "change 0", "insert 0"), describe(events.values()))
        // The newest line comes first; the same product twice is one line of two pieces
        assertEquals("shirt-blue-m", cart.getProduct(0).localState!!.childProductId)
        assertEquals(2, cart.getProduct(1).localState!!.quantity)
        // One piece is added per call, so the count goes 0, 1, 2, 3.
        assertEquals(listOf(0, 1, 2, 3), count.values())
        // Every add is tracked, the repeat of red included.
        assertEquals(3, tracked.count { it == "eventAddProductToCart" })

        // The free product of a promotion gets a line of its own, which the product page index skips
        cart.addProduct(red, BonusProductPurchaseContext("promo-1"))
        assertEquals("promo-1", cart.getProduct(0).localState!!.promotionalProductId)
        // A promotional line gives -1 from getProductIndexIgnorePromotions.
        assertEquals(-1, cart.getProductIndexIgnorePromotions(cart.getProduct(0)))
        // accept(true) confirms the removal; the counters below mark where the next phase starts.
        cart.removeWithUndo(cart.getProduct(0)).accept(true)
        val seen = events.values().size
        val counted = count.values().size
        tracked.clear()

        // Index 1 is the red line; setting 5 changes it in place.
        cart.setItemQuantity(cart.getProduct(1), 5)
        val blueLine = cart.getProduct(0)
        // accept(false) undoes the removal: blue is removed at 0 and inserted at 0 again, after
        // the change of red at 1.
        cart.removeWithUndo(blueLine).accept(false)
        assertEquals(listOf("change 1", "remove 0", "insert 0"), describe(events.values().drop(seen)))
        // Confirming removes blue for good, leaving only the red line of 5 pieces.
        cart.removeWithUndo(blueLine).accept(true)
        assertEquals(1, cart.getProductItemCount())
        assertEquals(5, count.values().drop(counted).last())
        // The undone removal and the confirmed one together give a single removal event.
        assertEquals(1, tracked.count { it == "eventRemoveProductFromCart" })

        // The lines are kept on the device: another coordinator of the cart reads them back
        val again = newFactory().createDefault()
        assertEquals(1, again.getProductItemCount())
        assertEquals(5, again.getProduct(0).localState!!.quantity)
        // Nothing went to the server while no screen asked for the server state
        assertFalse(api.paths.any { it.startsWith("/v4/cart") })
    }

    @Test
    fun aRoundTripGivesTheLinesTheirServerState() {
        // A default cart with one local line of two p1 pieces under temporary id t1 and no
        // permanent id yet.
        db.cartDao().insertCartLocalState(CartLocalState("default"))
        db.cartDao().insertProductCartItemLocalState(ProductCartItemLocalState(id = CartItemState.Identifier.create("t1", null),
            masterProductId = "p1", cartLocalStateIdentifier = "default", quantity = 2))
        val cart = factory.createDefault()
        // isCartUpToDate starts false and turns true once the server answer is applied.
        val upToDate = cart.isCartUpToDate().test()

        // Server updates are sent only between beginLoadingServerState and endLoadingServerState,
        // so this call must come before the trigger.
        cart.beginLoadingServerState()
        cart.triggerServerStateUpdate(true)

        // The bonus line of the server joins the cart; the account keeps the new cart's id
        assertEquals(2, cart.getProductItemCount())
        // The local line now carries the permanent id l1 from the server.
        assertEquals("l1", cart.getProduct(0).localState!!.identifier!!.permanentId)
        assertEquals(1, cart.getProductIndexIgnorePromotions(cart.getProduct(0)) + 1)
        assertEquals("cart-9", cart.serverCartId())
        assertEquals("cart-9", api.accountManager.effectiveAccount().blockingFirst().cartId)
        // grandTotal 95.0 is read from the stored server state of cart_synced.json.
        assertEquals(95.0, cart.getTotals().blockingFirst().grandTotal, 0.0)
        assertEquals(listOf(false, true), upToDate.values())

        // A change while the screen shows the cart goes to the same server cart; the older answer is dropped
        val firstAnswer = db.cartDao().findCartLocalState("default")!!.serverStatePrimaryKey!!
        cart.setItemQuantity(cart.getProduct(0), 3)
        // With a server cart id known, the update goes to /v4/cart/cart-9 instead of creating a
        // cart at /v4/cart.
        assertEquals("/v4/cart/cart-9", api.paths.last())
        assertTrue(upToDate.values().last())
        assertNull(db.cartDao().findCartServerState(firstAnswer))

        // An emptied cart forgets its server cart (the screen has gone, so nothing is sent)
        cart.endLoadingServerState()
        cart.clear()
        assertEquals(0, cart.getProductItemCount())
        assertNull(api.accountManager.effectiveAccount().blockingFirst().cartId)
    }
}
