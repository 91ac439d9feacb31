/*
 * Builds a ProductDatasourceFactory from a ProductSelectionRepository and the detailed-product
 * factory, sharing one TestApi and DataCore. Checks that a category selection is fetched one page
 * at a time with its query parameters, and that product detail pages use the ids fetched so far.
 * Checks that a range past the known total sends no request, and that a wrapped spec that requires
 * details yields DetailedProducts. The fetch helper reads its result right after the call, so it
 * relies on onSuccess running before fetchObjectsInRange returns.
 */
package com.solletix.core.library.datasources

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.repositories.ProductSelectionRepository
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
class ProductDatasourceFactoryTest {

    private val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
    private val api = TestApi("{}", 404, mapOf(
        "/v4/products" to (200 to """{"total": 7, "products": [{"id": "p1", "name": "Chino", "sku": "C-1", "pricing": {}}, {"id": "p2", "name": "Denim", "sku": "D-1", "pricing": {}}]}"""),
        "/v4/products/belt" to (200 to JsonSamples.text("product_fixed.json"))))
    private val core = DataCore()
    /**
     * The trampoline scheduler runs the repository's work on the calling thread, which lets fetch
     * see the result synchronously.
     */
    private val selectionRepository = ProductSelectionRepository(api.apiService, core, parser, Schedulers.trampoline(),
        api.performanceTracker, api.accountManager)
    private val factory = ProductDatasourceFactory(selectionRepository, api.detailedProductDatasourceFactory(core, parser))

    private fun fetch(datasource: Datasource<Product>, range: Range): Pair<Int, List<Product>> {
        var result: Pair<Int, List<Product>>? = null
        datasource.fetchObjectsInRange(range, object : Datasource.DatasourceCallbacks<Product> {
            override fun onSuccess(totalCount: Int, items: List<Product>) {
                result = totalCount to items
            }
        })
        return result!!
    }

    @Test
    fun aSelectionIsFetchedAPageAtATimeWithItsCategory() {
        val datasource = factory.create(ProductSelectionDatasource.Spec(CategoryProductSelection("jeans", "blue")))!!
        // Range(20, 2) means start 20 and count 2, sent as offset=20 and limit=2, as asserted
        // below.
        val (total, products) = fetch(datasource, Range(20, 2))

        // The total, 7, comes from the response's "total" field, not from the two products in the
        // body.
        assertEquals(7, total)
        assertEquals(listOf("Chino", "Denim"), products.map { it.name })
        val url = api.requests.last().url
        // "cat" and "q" carry the two values of the CategoryProductSelection.
        assertEquals(listOf("jeans", "blue", "20", "2"), listOf("cat", "q", "offset", "limit").map { url.queryParameter(it) })
        // The product pages go through the products fetched so far.
        assertEquals(listOf("p1", "p2"), (datasource.getProductDetailSpec() as MultipleDetailedProductsDatasource.Spec).entityIds)
        // Past the known count nothing more is asked.
        val requests = api.requests.size
        // The range starts at the known total of 7, so the result is 7 with an empty list, and the
        // request count below must not change.
        assertEquals(7 to emptyList<Product>(), fetch(datasource, Range(7, 5)))
        assertEquals(requests, api.requests.size)
    }

    @Test
    fun aWrappedSpecThatRequiresDetailsDeliversTheDetailedProducts() {
        // The second argument asks the wrapper to deliver detailed products instead of the inner
        // spec's pairs.
        val spec = WrapperDatasource.Spec(MultipleDetailedProductsDatasource.Spec(listOf("belt")), true)
        val (total, products) = fetch(factory.create(spec)!!, Range(0, 2))

        // The total is the single id in the inner spec.
        assertEquals(1, total)
        assertTrue(products.single() is DetailedProduct)
        assertEquals("Leather belt", products.single().name)
    }
}
