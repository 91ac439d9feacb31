/*
 * Checks the buy button of a variable shirt before and after it is fully configured. The view
 * model reads the product pair and the configurator through observables and shows one
 * configuration button per configurable item. On each click it emits a buy event: an open-sheet
 * event while colour and size are unset, and an add-to-cart event once the configurator holds a
 * complete choice. Choices are made directly on the configurator, the same object the view model
 * reads, so no sheet is involved.
 */
package com.solletix.core.viewmodels.detail

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreConfiguration
import com.solletix.core.extensions.BuyProductViewExtensionPoint.BuyButtonState
import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.models.catalog.products.VariableProduct
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.VariableProductConfigurator
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuyProductViewModelTest {

    private val core = DataCore()
    private val resources = TestResources(RuntimeEnvironment.getApplication())
    private val parser = ProductParser(resources) { throw it }
    private val shirt = parser.parse(core, JsonSamples.read("product_variable.json", Detailed_product::class.java)) as VariableProduct
    /**
     * The JSON given to the test API marks red S and blue M available and red M not.
     */
    private val api = TestApi(
        """[{"id": "shirt-red-s", "available": true}, {"id": "shirt-red-m", "available": false}, {"id": "shirt-blue-m", "available": true}]""")
    /**
     * One pair instance is shared by the configurator and the view model, so both see the same
     * shirt.
     */
    private val pair = ProductPair(Observable.just<DetailedProduct>(shirt))
    private val configurator = VariableProductConfigurator(core, api.productRepository(core, parser), pair, null,
        LastSelectedSizeStorage(api.preferences, api.configuration, api.storefrontApiController) { throw it }, api.storefrontApiController) { throw it }

    @Test
    fun buyButtonOpensTheSheetUntilTheProductIsChosenThenAddsItToTheCart() {
        val configuration = DenhamStoreConfiguration()
        val viewModel = BuyProductViewModel.Factory(resources, api.storefrontApiController, ProductConfigurationButtonViewModel.Factory(resources),
            ExtensionManager(configuration), configuration)
            .create(Observable.just(pair), null, Observable.just<ProductConfigurator>(configurator), Observable.just(0))
        // Subscribed before bind and before any click, so every event is kept.
        val events = viewModel.buyProductEvents().test()
        val clicks = PublishSubject.create<Unit>()
        viewModel.bind(clicks)

        // Button titles are the item names.
        assertEquals(listOf("Colour", "Size"), (0 until viewModel.objectCount).map { viewModel.getObject(it).title })
        // While no size is chosen, the size button shows a prompt instead of a value.
        assertEquals("Choose Size", viewModel.getObject(1).valueText.blockingFirst())
        val state = viewModel.buyButtonState.test().values().last()
        // The button already reads add to cart before any choice, yet the first click below still
        // opens the sheet.
        assertEquals(BuyButtonState.Action.ADD_TO_CART, state.action)
        assertEquals("Add to cart", state.title)
        assertTrue(viewModel.configurationButtonsVisibility.test().values().last())

        clicks.onNext(Unit)
        // With nothing chosen, a click opens the sheet at the first item.
        val open = events.values().last() as BuyProductEvent.OpenConfigurationSheetEvent
        assertEquals(0, open.selectedItemIndex)

        // Clicking the size button opens the sheet at that button's index, 1.
        viewModel.getObject(1).onClick()
        assertEquals(1, (events.values().last() as BuyProductEvent.OpenConfigurationSheetEvent).selectedItemIndex)

        // Items and options are looked up by id, so the test does not depend on their order.
        val color = configurator.configurableItems.blockingFirst().single { it.id == "color" }
        configurator.updateConfiguration(color, configurator.getConfigurableOptions(color).blockingFirst().single { it.id == "red" })
        val size = configurator.configurableItems.blockingFirst().single { it.id == "size" }
        configurator.updateConfiguration(size, configurator.getConfigurableOptions(size).blockingFirst().single { it.id == "S" })
        // With red and S set, the same button click now adds the red S variant to the cart.
        clicks.onNext(Unit)
        val add = events.values().last() as BuyProductEvent.AddProductToCartEvent
        assertEquals("shirt-red-s", add.product.effectiveProduct.id)
    }
}
