/*
 * Tests the variable product configurator with a shirt parsed from a sample product and a stubbed
 * availability answer from the server. Options are chosen through updateConfiguration. The
 * configurator combines those choices with the server's availability to derive option states, the
 * chosen variant, its price and availability, and the configuration itself. Sizes saved in the
 * last-selected-size storage are preselected. The first two tests use the configurator built
 * during field setup, and the third builds a fresh one after saving choices.
 */
package com.solletix.core.viewmodels

import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.models.catalog.products.VariableProduct
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.configuration.ConfigurableItem
import com.solletix.core.viewmodels.configuration.ConfigurableItemOption
import com.solletix.core.viewmodels.configuration.ConfigurableItemOption.State
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import com.solletix.core.models.catalog.products.VariableProductConfiguration
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VariableProductConfiguratorTest {

    private val core = DataCore()
    private val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
    /**
     * The cast requires the sample to parse as a variable product and fails otherwise.
     */
    private val shirt = parser.parse(core, JsonSamples.read("product_variable.json", Detailed_product::class.java)) as VariableProduct

    // The server says red/S and blue/M can be bought, red/M cannot (the product data said otherwise for M)
    private val api = TestApi(
        """[{"id": "shirt-red-s", "available": true}, {"id": "shirt-red-m", "available": false}, {"id": "shirt-blue-m", "available": true}]""")
    /**
     * The repository shares the data core and parser with the parsed shirt.
     */
    private val repository = api.productRepository(core, parser)
    /**
     * Storage works on the API preferences; its error handler rethrows.
     */
    private val storage = LastSelectedSizeStorage(api.preferences, api.configuration, api.storefrontApiController) { throw it }

    /**
     * Wraps the parsed shirt in a ProductPair; any reported error is rethrown and fails the test.
     */
    private fun newConfigurator() = VariableProductConfigurator(core, repository, ProductPair(Observable.just<DetailedProduct>(shirt)), null,
        storage, api.storefrontApiController) { throw it }

    private val configurator = newConfigurator()

    /** What a screen shows once every source has answered. */
    private fun <T : Any> latest(source: Observable<T>): T = source.test().values().last()

    /**
     * single fails when no item, or more than one item, has the id.
     */
    private fun item(id: String): ConfigurableItem = configurator.configurableItems.blockingFirst().single { it.id == id }

    /**
     * Asks the configurator for the item's options on each call and requires exactly one option
     * with the id.
     */
    private fun option(item: ConfigurableItem, id: String): ConfigurableItemOption =
        configurator.getConfigurableOptions(item).blockingFirst().single { it.id == id }

    @Test
    fun optionStatesFollowTheBuyableVariants() {
        val color = item("color")
        val size = item("size")
        configurator.updateConfiguration(color, option(color, "red"))

        // S comes in red and can be bought; M can be bought only in blue
        assertEquals(State.AVAILABLE, latest(option(size, "S").state).state)
        assertEquals(State.CONFIGURATION_UNAVAILABLE, latest(option(size, "M").state).state)
        assertTrue(option(color, "red").isSelected.blockingFirst())
        // After colour is chosen, only size remains unconfigured.
        assertEquals(listOf("size"), configurator.unconfiguredItems.blockingFirst().map { it.id })
        // The shown price is the lowest of the red variants
        assertEquals(44.95, latest(configurator.productInfo).priceInfo!!.effectivePrice!!, 0.0)
    }

    @Test
    fun choosingEveryItemYieldsTheVariantToBuy() {
        val color = item("color")
        val size = item("size")
        configurator.updateConfiguration(color, option(color, "red"))
        // With only colour chosen, no variant is fully configured yet.
        assertFalse(configurator.fullyConfiguredProduct.blockingFirst().isPresent)

        configurator.updateConfiguration(size, option(size, "S"))

        // Red plus S resolves to the shirt-red-s variant, which can be bought.
        assertEquals("shirt-red-s", configurator.fullyConfiguredProduct.blockingFirst().get().id)
        val actionable = latest(configurator.actionableProduct).get()
        assertEquals("shirt-red-s", actionable.effectiveProduct.id)
        assertTrue(actionable.availability.isPurchaseAllowed())
        assertTrue(latest(configurator.availability).isPurchaseAllowed())

        // red/M exists but cannot be bought
        configurator.updateConfiguration(size, option(size, "M"))
        assertFalse(latest(configurator.availability).isPurchaseAllowed())
        // Red/M still counts as an existing product although it cannot be bought, so existence and
        // purchase are checked separately.
        assertTrue(configurator.configurationIsExistingProduct.blockingFirst())
        configurator.updateConfiguration(color, option(color, "blue"))
        // Choosing blue with M still chosen gives blue/M, which the server marks as available.
        assertTrue(latest(configurator.availability).isPurchaseAllowed())
    }

    @Test
    fun lastChosenSizeIsPreselectedForProductsOfTheSameBucket() {
        val color = item("color")
        val size = item("size")
        // Sizes are remembered per bucket; the colour changes the look and is not remembered
        storage.saveSelectedOption("shirts", option(size, "M"), false, "size")
        storage.saveSelectedOption("shirts", option(color, "red"), true, "color")

        // The new configurator is built after the choices were saved, so it starts from the stored
        // data.
        val next = newConfigurator()

        val sizeM = VariableProductConfiguration(mapOf(VariationAttribute.Identifier("size") to VariationAttributeValue.Identifier("size", "M")))
        // The starting configuration holds only size M; the saved colour is not applied.
        assertEquals(sizeM, latest(next.configuration))
        assertEquals("M", storage.getPrefillBucketData("shirts", false, "size"))
        // A bucket with nothing saved gives null.
        assertEquals(null, storage.getPrefillBucketData("trousers", false, "size"))
    }
}
