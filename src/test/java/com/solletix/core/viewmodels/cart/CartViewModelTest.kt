/*
 * Exercises the cart screen's view models over a TestApi whose /v4/cart answer comes from a JSON
 * sample, with a variable product parsed into a DataCore at setup. A helper writes a configured
 * red shirt into a scratch cart and reads back its ActionableProduct, which the tests then add to
 * a default CartCoordinator. The tests check the cart list, its title, the quantity dialog, the
 * cart button badge and the totals. Every scheduler is a trampoline and every error handler
 * rethrows, and the button test idles the main looper so that view updates posted there land
 * before asserting.
 */
package com.solletix.core.viewmodels.cart

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.cart.CartServerOperation
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.ConfigurationEntry
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.models.cart.CartItemState
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.models.cart.VoucherCartItem
import com.solletix.core.models.catalog.products.ActionableProduct
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.SystemUtilProvider
import com.solletix.core.viewmodels.PricePairViewModel
import com.solletix.core.viewmodels.ProductCoreInfoViewModel
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import com.solletix.core.views.CartButton
import com.solletix.core.views.CartButton_MembersInjector
import io.reactivex.rxjava3.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val core = DataCore()
    private val parser = ProductParser(TestResources(app)) { throw it }
    /**
     * The cart endpoint answers with the cart_synced.json sample, which the totals test reads its
     * amounts from.
     */
    internal val answers = mutableMapOf("/v4/cart" to (200 to JsonSamples.text("cart_synced.json")))
    /**
     * The JSON passed first names shirt-red-s, the same child product id that redShirt()
     * configures.
     */
    private val api = TestApi("""[{"id": "shirt-red-s", "available": true}]""",
        byPath = answers)
    private val db = api.database
    private val resources = TestResources(app)
    /**
     * The repository, the configurators and the product factory all read the same DataCore, which
     * the init block fills.
     */
    private val repository = api.productRepository(core, parser)
    private val sizes = LastSelectedSizeStorage(api.preferences, api.configuration, api.storefrontApiController) { throw it }
    private val configurators = ProductConfiguratorFactory(core, repository, api.configuration, sizes, api.storefrontApiController) { throw it }
    private val productFactory = ProductCartItem.Factory(db, repository, configurators, Schedulers.trampoline())
    /**
     * A dynamic proxy implements every AnalyticsTracker method as a no-op that returns null.
     */
    private val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
    /**
     * Each test calls createDefault on this one factory, so every coordinator works over the same
     * database and the same answers.
     */
    internal val coordinators = CartCoordinator.Factory(db, Schedulers.trampoline(), productFactory, VoucherCartItem.Factory(db, Schedulers.trampoline()),
        CartServerOperation.Factory(api.apiService, db, Schedulers.trampoline()), api.accountManager, tracker) { throw it }
    private val imageService = ImageService(Glide.get(app), resources, api.configuration) { throw it }

    init {
        // The parsed variable product fills the shared DataCore, so the shirt and its colour and
        // size options can be resolved.
        parser.parse(core, JsonSamples.read("product_variable.json", Detailed_product::class.java))
        // The default cart's local state row has to exist in the database, as it does in the cart
        // drawer test.
        db.cartDao().insertCartLocalState(CartLocalState("default"))
    }

    /**
     * Stores a line for shirt-red-s in red and size S under the scratch identifier, apart from the
     * default cart. It then builds that line's cart item and returns the last ActionableProduct
     * its configurator emitted; the !! and get() throw if there is no configurator or no product.
     */
    internal fun redShirt(): ActionableProduct {
        val key = db.cartDao().insertProductCartItemLocalState(ProductCartItemLocalState(id = null, masterProductId = "shirt",
            cartLocalStateIdentifier = "scratch", childProductId = "shirt-red-s",
            configurationEntries = listOf(ConfigurationEntry("color", "red"), ConfigurationEntry("size", "S"))))
        return productFactory.create(key, null).productConfigurator!!.actionableProduct.test().values().last().get()
    }

    /**
     * Creates the cart screen's view model over the given coordinator, using the factory below.
     */
    private fun cartViewModel(cart: CartCoordinator): CartViewModel = cartFactory(cart).create(LayoutInflater.from(app))

    /** The cart screen's view model factory on [cart], as the component builds it. */
    internal fun cartFactory(cart: CartCoordinator): CartViewModel.Factory {
        // Each cart line gets its view model from this factory, with product info and price views
        // built from the store configuration.
        val lines = ProductCartItemViewModel.Factory(resources,
            ProductInfoViewModel.Factory(PricePairViewModel.Factory(resources, api.configuration), ProductCoreInfoViewModel.Factory(api.configuration)),
            imageService)
        // The drawer's clock returns 0, a fixed value, so the drawer does not depend on the real
        // time.
        val drawer = CartPromotionsDrawerViewModel.Factory(api.apiService, api.accountManager,
            CartPromotionsDrawerItemViewModel.Factory(resources, Schedulers.trampoline(), imageService), Schedulers.trampoline(),
            SystemUtilProvider { 0L }, api.storefrontApiController, api.configuration, resources)
        // The first argument throws if it is ever called, so reaching it in these tests fails
        // them.
        val pages = ConfigurationSheetPageViewModel.Factory({ throw UnsupportedOperationException() }, resources, api.storefrontApiController, sizes)
        // The totals view model gets the same coordinator as the cart screen, so both follow the
        // same cart.
        return CartViewModel.Factory(resources, cart, lines, CartTotalsViewModel(api.configuration, Schedulers.trampoline(), cart), drawer, pages,
            api.configuration, tracker, Schedulers.trampoline(), { throw it }, null)
    }

    @Test
    fun theCartListShowsTheLinesAndTheTitleCountsThePieces() {
        val cart = coordinators.createDefault()
        val viewModel = cartViewModel(cart)
        val title = viewModel.title.test()
        val empty = viewModel.showEmptyState().test()
        // objectCount counts cart lines, not pieces.
        assertEquals(0, viewModel.objectCount)

        // The same configured product is added twice; the checks below expect it to merge into one
        // line of quantity two.
        cart.addProduct(redShirt(), null)
        cart.addProduct(redShirt(), null)

        // One line of two pieces
        assertEquals(1, viewModel.objectCount)
        val line = viewModel.getObject(0) as ProductCartItemViewModel
        assertEquals(2, line.quantity)
        // distinct() drops repeats, so this checks only that the empty state was shown first and
        // then hidden.
        assertEquals(listOf(true, false), empty.values().map { it.value }.distinct())
        // The title is formatted with the piece count, 2, not the line count.
        assertEquals(resources.getString(com.solletix.core.R.string.cart_title, 2), title.values().last())

        // The quantity dialog of the line sets the quantity picked
        line.getEvents().test().also {
            line.onQuantityClicked()
            val dialog = CartQuantityDialogViewModel.Factory(cart, resources).create(it.values().single() as ProductCartItemViewModel.ChangeQuantityEvent)
            // The selected index starts at zero, so the current quantity of 2 sits at index 1.
            assertEquals(1, dialog.selectedIndex)
            // Picking index 4 means quantity 5 under the same mapping.
            dialog.onQuantitySelected(4)
        }
        // The line now holds 5 pieces, and the title follows the new count.
        assertEquals(5, cart.getProduct(0).localState!!.quantity)
        assertEquals(resources.getString(com.solletix.core.R.string.cart_title, 5), title.values().last())
    }

    @Test
    fun theCartButtonBadgeFollowsThePieceCount() {
        val cart = coordinators.createDefault()
        // The coordinator is injected by hand through the generated members injector, since no
        // dependency graph is set up here.
        val button = CartButton(app).also { CartButton_MembersInjector.injectCartCoordinator(it, cart) }
        // The button is placed in an activity that has been set up, and the main looper is idled
        // so that work it posts on attach has run before the first check.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(button)
        shadowOf(Looper.getMainLooper()).idle()
        // The store shows no badge on an empty cart
        assertEquals(View.GONE, button.badgeTextView.visibility)
        cart.addProduct(redShirt(), null)
        cart.addProduct(redShirt(), null)
        // Idle again so the badge update posted after the two adds is applied.
        shadowOf(Looper.getMainLooper()).idle()
        // The badge shows the piece count, 2, for the single merged line.
        assertEquals("2", button.badgeTextView.text.toString())
        assertEquals(View.VISIBLE, button.badgeTextView.visibility)
    }

    @Test
    fun theTotalsShowTheServersAmountsLineByLine() {
        // A line with id t1 and quantity 2 is written straight into the default cart's local state
        // before the coordinator is created.
        db.cartDao().insertProductCartItemLocalState(ProductCartItemLocalState(id = CartItemState.Identifier.create("t1", null),
            masterProductId = "p1", cartLocalStateIdentifier = "default", quantity = 2))
        val cart = coordinators.createDefault()
        val totals = CartTotalsViewModel(api.configuration, Schedulers.trampoline(), cart)
        // Both observers subscribe before the server state loads, so their last values are the
        // totals after the update.
        val lines = totals.secondaryLines().test()
        val grandTotal = totals.grandTotal().test()

        // Beginning the load and then forcing an update gives the totals a server state; the
        // amounts below are those expected from the cart answer.
        cart.beginLoadingServerState()
        cart.triggerServerStateUpdate(true)

        // Amounts are formatted with the store's configured price locale, so the expected strings
        // are built the same way and hold whatever the device locale.
        val format = java.text.NumberFormat.getCurrencyInstance(api.configuration.magentoPriceLocale)
        // 95 is the 100 subtotal less the 5 discount.
        assertEquals(format.format(95.0), grandTotal.values().last())
        val shown = lines.values().last().associate { it.id to it.value }
        assertEquals(format.format(100.0), shown[CartTotalsViewModel.LINE_SUBTOTAL])
        assertEquals(format.format(17.4), shown[CartTotalsViewModel.LINE_TAX])
        // A discount is shown as a negative amount; the loyalty discount of 0 is left out
        assertEquals(format.format(-5.0), shown[CartTotalsViewModel.LINE_DISCOUNT])
        // associate keeps insertion order, so this pins the order in which the secondary lines are
        // shown and that no loyalty line appears.
        assertEquals(listOf("subtotal", "discount", "shipping", "tax"), shown.keys.toList())
    }
}
