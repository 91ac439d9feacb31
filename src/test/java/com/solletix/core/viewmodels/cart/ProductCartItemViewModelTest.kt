/*
 * Checks how a cart line's view model turns taps into cart events, building each line on a real
 * test database and product repository. The `line` helper writes a local cart item, and optionally
 * a server cart with a server item, then wraps them in a ProductCartItem through its factory. The
 * `lines` factory wraps that item in the view model under test. Each test subscribes to
 * `getEvents()`, drives the click handlers and reads what was emitted.
 */
package com.solletix.core.viewmodels.cart

import com.bumptech.glide.Glide
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.CartServerState
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.PricePairViewModel
import com.solletix.core.viewmodels.ProductCoreInfoViewModel
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductCartItemViewModelTest {

    /**
     * Robolectric's application backs the resources, the Glide instance and the test API.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val resources = TestResources(app)
    private val api = TestApi("")
    private val db = api.database
    /**
     * The parser's error handler rethrows, so any error handed to it fails the test.
     */
    private val repository = api.productRepository(DataCore(), ProductParser(resources) { throw it })
    /**
     * Shares the repository above, and both are passed again to the ProductCartItem factory in
     * `line`.
     */
    private val configurators = ProductConfiguratorFactory(DataCore(), repository, api.configuration,
        LastSelectedSizeStorage(api.preferences, api.configuration, api.storefrontApiController) { throw it }, api.storefrontApiController) { throw it }
    /**
     * Assembles the view model factory from real price, core-info and image helpers, all
     * configured from the same test API.
     */
    private val lines = ProductCartItemViewModel.Factory(resources,
        ProductInfoViewModel.Factory(PricePairViewModel.Factory(resources, api.configuration), ProductCoreInfoViewModel.Factory(api.configuration)),
        ImageService(Glide.get(app), resources, api.configuration) { throw it })

    init {
        // Runs after the field initializers, so the "default" cart exists before any line refers
        // to it through cartLocalStateIdentifier.
        db.cartDao().insertCartLocalState(CartLocalState("default"))
    }

    /**
     * Builds one cart line for master product "p1": a local row with the given quantity and
     * promotional id and, only when serverQuantity is given, a server cart "cart-1" plus a server
     * row with that quantity and errorCode. Without serverQuantity, `server` is null and the line
     * has only local state.
     */
    private fun line(quantity: Int, promotion: String? = null, serverQuantity: Int? = null, errorCode: Int = -1): ProductCartItem {
        val local = db.cartDao().insertProductCartItemLocalState(ProductCartItemLocalState(id = null, masterProductId = "p1",
            cartLocalStateIdentifier = "default", promotionalProductId = promotion, quantity = quantity))
        val server = serverQuantity?.let {
            // The key returned by this insert links the server item to this server cart.
            val cart = db.cartDao().insertCartServerState(CartServerState(0, "cart-1", "default", 0, null, null, null, true, null))
            db.cartDao().insertProductCartItemServerState(ProductCartItemServerState(masterProductId = "p1",
                cartServerStatePrimaryKey = cart, quantity = it, errorCode = errorCode))
        }
        // The trampoline scheduler runs the item's work on the calling thread, so it happens
        // synchronously inside the test.
        return ProductCartItem.Factory(db, repository, configurators, Schedulers.trampoline()).create(local, server)
    }

    @Test
    fun theLinesButtonsBecomeEventsForTheCart() {
        val item = line(quantity = 3)
        val viewModel = lines.create(item)
        val events = viewModel.getEvents().test()

        viewModel.onQuantityClicked()
        viewModel.onRemoveClicked()

        // Events arrive in tap order: the quantity tap first, the remove tap second. A line
        // without server state carries no restrictedStock.
        val quantity = events.values()[0] as ProductCartItemViewModel.ChangeQuantityEvent
        assertSame(item, quantity.item)
        assertNull(quantity.restrictedStock)
        assertTrue(events.values()[1] is ProductCartItemViewModel.RemoveEvent)
        // A line with no promotional id does not block Pdv navigation.
        assertFalse(viewModel.shouldBlockPdvNavigation())
    }

    @Test
    fun aLineTheServerCanOnlyPartlySupplyGoesStraightToWhatIsLeft() {
        // Local quantity 3 against a server row with quantity 1 and errorCode -404.
        val viewModel = lines.create(line(quantity = 3, serverQuantity = 1, errorCode = -404))
        val events = viewModel.getEvents().test()

        viewModel.onQuantityClicked()

        // The quantity event carries the server's 1 as restrictedStock, not the local 3.
        assertEquals(1, (events.values().single() as ProductCartItemViewModel.ChangeQuantityEvent).restrictedStock)
    }

    @Test
    fun theFreeProductOfAPromotionCantBeChangedOrOpened() {
        val viewModel = lines.create(line(quantity = 1, promotion = "promo-1"))
        val events = viewModel.getEvents().test()

        viewModel.onQuantityClicked()

        assertEquals("promo-1", viewModel.promotionalId)
        // For a line with promotional id "promo-1", the quantity tap emits nothing and Pdv
        // navigation is blocked.
        assertTrue(viewModel.shouldBlockPdvNavigation())
        assertTrue(events.values().isEmpty())
    }
}
