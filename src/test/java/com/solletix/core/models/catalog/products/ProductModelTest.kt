/*
 * Checks product models parsed from the variable shirt and fixed belt fixtures into one DataCore.
 * It covers how the configurator factory picks a configurator from cart state or product kind, and
 * how shirt variants are found by configuration. It also checks the placeholder for a product that
 * was not found. The factory gets null for its repository, size storage and API controller.
 */
package com.solletix.core.models.catalog.products

import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.room.entities.cart.ConfigurationEntry
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue
import com.solletix.core.viewmodels.VariableProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductModelTest {

    private val core = DataCore()
    private val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
    /**
     * The shirt fixture must parse to a VariableProduct, or this cast fails when the test class is
     * set up.
     */
    private val shirt = parser.parse(core, JsonSamples.read("product_variable.json", Detailed_product::class.java)) as VariableProduct
    private val belt = parser.parse(core, JsonSamples.read("product_fixed.json", Detailed_product::class.java))
    private val configuration = object : StoreConfiguration(BuildType.RELEASE) {
        override fun getMerchantIdentifier() = "m"
        override fun getVersionName() = "1"
        override fun getEffectiveApiEndpoint() = "https://api.example/"
        override fun getAppDisplayName() = "Shop"
    }
    private val factory = ProductConfiguratorFactory(core, null, configuration, null, null) { throw it }

    /**
     * Keys each value by its attribute id too, so "color" to "red" maps Identifier("color") to
     * value Identifier("color", "red").
     */
    private fun config(vararg values: Pair<String, String>) = VariableProductConfiguration(values.associate { (a, v) ->
        VariationAttribute.Identifier(a) to VariationAttributeValue.Identifier(a, v)
    })

    @Test
    fun cartStateChoosesTheConfigurator() {
        // The shirt is the product stream in every case, so the configurator chosen depends only
        // on the cart states passed.
        val product = Observable.just<DetailedProduct>(shirt)
        val configured = ProductCartItemLocalState(id = null, masterProductId = "shirt", cartLocalStateIdentifier = "cart",
            configurationEntries = listOf(ConfigurationEntry("color", "blue")), childProductId = "shirt-blue-m")
        val plain = ProductCartItemLocalState(id = null, masterProductId = "belt", cartLocalStateIdentifier = "cart")
        val server = ProductCartItemServerState(masterProductId = "belt", cartServerStatePrimaryKey = 1)

        // A line with a chosen variant restores the variable configurator with the stored choice
        val variable = factory.create(configured, server, product) as VariableProductConfigurator
        assertEquals(config("color" to "blue"), variable.configuration.blockingFirst())
        // A local line without entries or child id, or a server row alone, gives the simple
        // configurator even for the variable shirt; with neither state, create returns null.
        assertEquals("simple", factory.create(plain, null, product)!!.type)
        assertEquals("simple", factory.create(null, server, product)!!.type)
        assertNull(factory.create(null, null, product))
    }

    @Test
    fun eachProductKindPicksItsConfigurator() {
        // The pair wraps a stream of the fixed belt, used below to show which configurators pass
        // it through.
        val pair = ProductPair(Observable.just<DetailedProduct>(belt))

        // The belt stays simple even with the flag set, and the shirt is variable without it; only
        // the outlined product switches on the flag.
        assertEquals("simple", belt.createConfigurator(factory, pair, true)!!.type)
        assertEquals("variable", shirt.createConfigurator(factory, pair, false)!!.type)
        val outlined = OutlinedProduct("p1", "Chino", "C-1", pricing = Product.Pricing(30.0, null, null))
        assertEquals("simple", outlined.createConfigurator(factory, pair, false).type)
        // Reserving space gives the variable configurator, which drops fixed products from the pair
        val reserved = outlined.createConfigurator(factory, pair, true)
        assertEquals("variable", reserved.type)
        // The reserved variable configurator emits no master product for a pair holding a fixed
        // product, whereas the simple one emits the belt.
        reserved.masterProductInfo.test().assertNoValues()
        factory.createSimpleConfigurator(pair).masterProductInfo.test().assertValue(belt)
    }

    @Test
    fun variantsAreQueriedByConfiguration() {
        // Color red alone matches both red variants in this order, adding size M narrows it to
        // one, and a null configuration matches none.
        assertEquals(listOf("shirt-red-s", "shirt-red-m"), shirt.getChildProductsMatchingConfiguration(config("color" to "red")).map { it.id })
        assertEquals(listOf("shirt-red-m"), shirt.getChildProductsMatchingConfiguration(config("color" to "red", "size" to "M")).map { it.id })
        assertTrue(shirt.getChildProductsMatchingConfiguration(null).none())
        assertEquals(3, shirt.getChildProducts().count())
        assertEquals(listOf(VariationAttribute.Identifier("color"), VariationAttribute.Identifier("size")), shirt.variationAttributeIdentifiers)
        // Lookup takes an attribute id and value id pair; a value the shirt does not offer, such
        // as XL, gives null.
        assertEquals("Medium", shirt.getVariationAttributeValue("size" to "M")!!.name)
        assertNull(shirt.getVariationAttributeValue("size" to "XL"))
        assertEquals(listOf("blue", "red"), shirt.getValuesForConfigurableAttribute(VariationAttribute.Identifier("color")).map { it.id })
        // An attribute the shirt does not vary by gives an empty list rather than null.
        assertTrue(shirt.getValuesForConfigurableAttribute(VariationAttribute.Identifier("fabric")).isEmpty())
    }

    @Test
    fun notFoundProductIsAnUnavailablePlaceholder() {
        // The placeholder keeps the requested id but is neither available nor presentable, with
        // all-null pricing and no media, while the parsed belt is presentable.
        val missing = FixedProduct.createNotFoundDummy("gone")

        assertEquals(DetailedProduct.Identifier("gone"), missing.identifier)
        assertFalse(missing.isAvailable)
        assertFalse(missing.isPresentable)
        assertTrue(belt.isPresentable)
        assertEquals(Product.Pricing(null, null, null), missing.pricing)
        assertTrue(missing.mediaList.isEmpty())
    }
}
