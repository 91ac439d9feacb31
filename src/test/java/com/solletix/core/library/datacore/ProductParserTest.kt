/*
 * Parses JSON product samples with ProductParser and checks both the returned model and the
 * entities registered in DataCore under their identifiers. A detailed product with a configuration
 * becomes a VariableProduct whose variants are FixedProducts keyed under the master. Without a
 * configuration it becomes a plain FixedProduct, and an outlined product takes its single media
 * item. JUnit 4 builds a new test instance per method, so each test starts with its own empty
 * DataCore.
 */
package com.solletix.core.library.datacore

import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.jsonmodels.Outlined_product
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.FixedProduct
import com.solletix.core.models.catalog.products.OutlinedProduct
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.VariableProduct
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue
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
class ProductParserTest {

    /**
     * The error lambda rethrows, so any parse error reported to it fails the test.
     */
    private val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
    private val core = DataCore()

    @Test
    fun detailedProductWithConfigurationBecomesVariableProductWithVariants() {
        val product = parser.parse(core, JsonSamples.read("product_variable.json", Detailed_product::class.java))

        // A cast rather than a check: it throws if the parser chose another product type, and it
        // smart-casts product so variants and variationAttributes can be read below.
        product as VariableProduct
        assertSame(product, core.getEntity(DetailedProduct.Identifier("shirt")))
        // The asserted order is positional: the third variant, shirt-blue-m, is the one later
        // expected to be unavailable.
        assertEquals(listOf("shirt-red-s", "shirt-red-m", "shirt-blue-m"), product.variants.map { it.id })
        // Variants are fixed products kept under their master's identifier
        val variant = product.variants.first()
        assertTrue(variant is FixedProduct)
        assertEquals(DetailedProduct.Identifier("shirt"), variant.parentProduct)
        // A variant's identifier pairs the master's identifier with the variant id, so the same
        // variant id under another master is a different entity.
        assertSame(variant, core.getEntity(DetailedProduct.Identifier(DetailedProduct.Identifier("shirt"), "shirt-red-s")))
        // Keys are attribute ids and values are value ids, which can differ in case from display
        // names: "red" here, "Red" below.
        assertEquals(mapOf("color" to "red", "size" to "S"), variant.variationAttributeValuesMap)
        // Attributes and their values are kept in DataCore by identifier
        assertSame(product.variationAttributes["color"], core.getEntity(VariationAttribute.Identifier("color")))
        // A value's identifier combines its attribute id with its own id, so "red" under "color"
        // is distinct from a "red" under another attribute.
        assertEquals("Red", core.getEntity<VariationAttributeValue>(VariationAttributeValue.Identifier("color", "red"))!!.name)
        // Media, labels, promotions, pricing and flags
        assertEquals(listOf(Product.Media.Image("https://img.example/shirt.jpg"), Product.Media.Video("https://v.example/l.mp4", "https://v.example/s.mp4")), product.mediaList)
        // imagePath is the URL of the image entry in the media list.
        assertEquals("https://img.example/shirt.jpg", product.imagePath)
        // The label colour is parsed into an Android colour int, compared here with Color.RED.
        assertEquals(android.graphics.Color.RED, product.labels.single().backgroundColor)
        assertEquals("Two for one", product.promotions.single().name)
        assertEquals(Product.Pricing(49.95, 59.95, null), product.pricing)
        // The flag is false on the master and true on its first variant, so each variant reads its
        // own value rather than inheriting the master's.
        assertFalse(product.isStoreAvailabilityEnabled)
        assertTrue(variant.isStoreAvailabilityEnabled)
        assertFalse(product.variants[2].isAvailable)
        assertEquals("slim", product.getCustomAttributeString("fit"))
    }

    @Test
    fun detailedProductWithoutConfigurationIsFixed() {
        val product = parser.parse(core, JsonSamples.read("product_fixed.json", Detailed_product::class.java))

        assertTrue(product is FixedProduct)
        // A fixed product parsed on its own has no parent identifier and no configuration.
        assertNull(product.parentProduct)
        assertSame(product, core.getEntity(DetailedProduct.Identifier("belt")))
        assertNull(product.configuration)
    }

    @Test
    fun outlinedProductTakesItsMediaItem() {
        // The inline JSON gives only an effective price and no availability field.
        val json = JsonSamples.gson().fromJson(
            """{"id": "p1", "name": "Chino", "sku": "C-1", "pricing": {"effective": 30.0}, "media_item": {"type": "img", "url": "u"}}""",
            Outlined_product::class.java)

        val product = parser.parse(core, json)

        assertSame(product, core.getEntity(OutlinedProduct.Identifier("p1")))
        // A single media_item of type "img" becomes a one-entry media list with an Image.
        assertEquals(listOf(Product.Media.Image("u")), product.mediaList)
        assertEquals("u", product.imagePath)
        // With no availability field in the JSON, this pins the default to available.
        assertTrue(product.isAvailable)
    }
}
