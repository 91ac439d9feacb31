/*
 * Parses the product_related.json sample for product "shirt" with RelatedProductGroupsParser,
 * which uses a ProductParser for the products. One group is expected to remain, with its type,
 * count, products and image paths checked. The test also checks which results end up in the
 * DataCore passed to parse.
 */
package com.solletix.core.library.productdetail.description.relatedproducts

import com.solletix.core.jsonmodels.Product_related
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.models.catalog.products.OutlinedProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RelatedProductGroupsParserTest {

    @Test
    fun groupsWithoutCountOrResultsAreDroppedAndTheRestKeptInDataCore() {
        val core = DataCore()
        // The ProductParser's error handler rethrows, so a parsing failure fails the test.
        val parser = RelatedProductGroupsParser(ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it })

        val groups = parser.parse(core, "shirt", JsonSamples.read("product_related.json", Product_related::class.java))

        // single() throws unless exactly one group is left after parsing.
        val group = groups.groups.single()
        assertEquals("similar", group.type)
        assertEquals(2, group.productCount)
        assertEquals(listOf("p1", "p2"), group.products.map { it.id })
        // A video media item gives no image path
        assertNull(group.products[1].imagePath)
        assertSame(groups, core.getEntity(RelatedProductGroups.Identifier("shirt")))
        // The related products are parsed into a DataCore of their own
        assertNull(core.getEntity(OutlinedProduct.Identifier("p1")))
    }
}
