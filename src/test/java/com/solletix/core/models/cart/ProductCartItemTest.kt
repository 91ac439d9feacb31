/*
 * Tests ProductCartItem lines stored in a Room cart test database. The variable shirt fixture is
 * parsed into the shared DataCore up front, and the TestApi reports shirt-red-s as available. The
 * first test changes a line's variant through its configurator, then checks that
 * configurationDidChange writes the child id, entries and cached product and price data to the
 * local row. The second pairs a local row with a server row marking it missing, then checks the
 * issue before and after resetServerState.
 */
package com.solletix.core.models.cart

import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.library.cart.CartTestDatabase
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.room.entities.cart.ConfigurationEntry
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState
import com.solletix.core.models.catalog.products.VariableProductConfiguration
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.VariableProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductCartItemTest {

    private val core = DataCore()
    private val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
    /**
     * The API answer lists shirt-red-s as available, which is the variant the first test switches
     * to.
     */
    private val api = TestApi("""[{"id": "shirt-red-s", "available": true}]""")
    private val repository = api.productRepository(core, parser)
    private val configurators = ProductConfiguratorFactory(core, repository, api.configuration,
        LastSelectedSizeStorage(api.preferences, api.configuration, api.storefrontApiController) { throw it }, api.storefrontApiController) { throw it }
    private val db = CartTestDatabase.open()
    private val factory = ProductCartItem.Factory(db, repository, configurators, Schedulers.trampoline())

    /**
     * The init block runs before each test method, so the shirt and its variants are in core
     * before the repository or configurators ask for them.
     */
    init {
        parser.parse(core, JsonSamples.read("product_variable.json", Detailed_product::class.java))
    }

    /**
     * Keys each value by its attribute id too, so "size" to "M" maps Identifier("size") to value
     * Identifier("size", "M").
     */
    private fun config(vararg values: Pair<String, String>) = VariableProductConfiguration(values.associate { (a, v) ->
        VariationAttribute.Identifier(a) to VariationAttributeValue.Identifier(a, v)
    })

    @Test
    fun aNewChoiceIsStoredOnTheLine() {
        // The insert returns the row key that factory.create uses to load the line; no server
        // state exists, hence null.
        val key = db.cartDao().insertProductCartItemLocalState(ProductCartItemLocalState(id = null, masterProductId = "shirt",
            cartLocalStateIdentifier = "local-1", childProductId = "shirt-blue-m",
            configurationEntries = listOf(ConfigurationEntry("color", "blue"), ConfigurationEntry("size", "M"))))
        val item = factory.create(key, null)

        // The line's configurator starts from the stored choice
        val configurator = item.productConfigurator as VariableProductConfigurator
        assertEquals(config("color" to "blue", "size" to "M"), configurator.configuration.blockingFirst())

        configurator.updateConfiguration(config("color" to "red", "size" to "S"))
        // actionableProduct is subscribed through test(), and the last emitted Optional holds the
        // product for red and S.
        val chosen = configurator.actionableProduct.test().values().last().get()
        item.configurationDidChange(chosen)

        // Reading the row back right away works because all the factory's work runs on the
        // trampoline scheduler.
        val row = db.cartDao().findProductCartItemLocalState(key)!!
        assertEquals("shirt-red-s", row.childProductId)
        assertEquals(listOf(ConfigurationEntry("color", "red"), ConfigurationEntry("size", "S")), row.configurationEntries)
        // The SKU and effective price are those of the red S variant in the shirt fixture, cached
        // on the row.
        assertEquals("SH-1-RS", row.productInfoCache!!.sku)
        assertEquals(49.95, row.priceInfoCache!!.effectivePrice!!, 0.0)
        // matchesModel is true for the product just stored and false once the configurator alone
        // moves back to blue and M.
        assertTrue(item.matchesModel(chosen))
        configurator.updateConfiguration(config("color" to "blue", "size" to "M"))
        assertFalse(item.matchesModel(configurator.actionableProduct.test().values().last().get()))
    }

    @Test
    fun aLineTheServerDroppedHasAnIssue() {
        val local = ProductCartItemLocalState(id = null, masterProductId = "belt", cartLocalStateIdentifier = "local-1")
        val localKey = db.cartDao().insertProductCartItemLocalState(local)
        // missingServerState builds a server row for this local line, under server-state key 1.
        val serverKey = db.cartDao().insertProductCartItemServerState(ProductCartItemServerState.missingServerState(local, 1))

        // Passing both keys joins the line's local state with that server row.
        val item = factory.create(localKey, serverKey)

        assertEquals(CartItem.ISSUE_MISSING_SERVER_STATE, item.currentIssue)
        // Resetting the server state clears the issue to ISSUE_NONE.
        item.resetServerState()
        assertEquals(CartItem.ISSUE_NONE, item.currentIssue)
    }
}
