/*
 * Drives the detailed-product datasources built by TestApi's factory over one DataCore and
 * ProductParser, using canned HTTP responses. The fetch helper reads its result right after
 * fetchObjectsInRange returns, so it works only if onSuccess runs before that call returns;
 * otherwise result!! throws. The test covers paging by ids, related products and bonus products
 * whose price is set to zero.
 */
package com.solletix.core.library.datasources

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.datasources.purchasecontext.BonusProductPurchaseContext
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.Range
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DetailedProductDatasourcesTest {

    private val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
    /**
     * Only the belt and shirt/related paths map to 200 responses; every other path gets the first
     * two arguments, which is how "gone" is not found.
     */
    private val api = TestApi("{}", 404, mapOf(
        "/v4/products/belt" to (200 to JsonSamples.text("product_fixed.json")),
        "/v4/products/shirt/related" to (200 to JsonSamples.text("product_related.json"))))
    private val core = DataCore()
    private val factory = api.detailedProductDatasourceFactory(core, parser)

    private fun fetch(datasource: Datasource<ProductPair>, range: Range): Pair<Int, List<ProductPair>> {
        var result: Pair<Int, List<ProductPair>>? = null
        datasource.fetchObjectsInRange(range, object : Datasource.DatasourceCallbacks<ProductPair> {
            override fun onSuccess(totalCount: Int, items: List<ProductPair>) {
                result = totalCount to items
            }
        })
        return result!!
    }

    @Test
    fun pagesOfProductsByIdsRelationAndBonus() {
        val byIds = factory.create(MultipleDetailedProductsDatasource.Spec(listOf("belt", "gone")))
        // Total is the id count, 2, even though "gone" is unknown to the API. From index 1 only
        // one id remains, so the page has one pair despite the limit of 5.
        val (total, page) = fetch(byIds, Range(1, 5))
        assertEquals(2, total)
        assertEquals(1, page.size)
        // A range starting at the total, index 2, gives an empty page.
        assertEquals(0, fetch(byIds, Range(2, 5)).second.size)
        // detailedProduct is an observable; blockingFirst waits for its first product.
        assertEquals("Leather belt", fetch(byIds, Range(0, 1)).second.single().detailedProduct.blockingFirst().name)

        val related = factory.create(RelatedProductsDatasource.Spec("shirt", "similar"))
        val (relatedTotal, relatedPage) = fetch(related, Range(1, 10))
        assertEquals(2, relatedTotal)
        // Range(1, 10) skips the first related product, leaving only "p2".
        assertEquals(listOf("p2"), relatedPage.map { it.outlinedProduct!!.id })
        // -1 shows whether the callback ran, since the estimate should be 2.
        var count = -1
        related.getEstimatedItemCount { count = it }
        assertEquals(2, count)

        val bonus = factory.create(BonusDetailedProductsDatasource.Spec(listOf("belt"), BonusProductPurchaseContext("promo")))
        val free: Product = fetch(bonus, Range(0, 1)).second.single().detailedProduct.blockingFirst()
        // The bonus context replaces pricing with zero and no original price, and the product
        // reports itself free of charge.
        assertEquals(Product.Pricing(0.0, null, null), free.pricing)
        assertTrue(free.isFreeOfCharge)
    }
}
