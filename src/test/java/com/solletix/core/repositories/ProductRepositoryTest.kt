/*
 * Checks that a detailed product is fetched once and then read from DataCore. It also checks that
 * a failed availability request falls back to the default availability set and is reported.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.OutlinedProduct
import com.solletix.core.models.catalog.products.availability.DefaultAvailabilitySet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductRepositoryTest {

    /**
     * The parser's error handler rethrows, so any parse error fails the test.
     */
    private val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }

    @Test
    fun detailedProductIsFetchedOnceThenReadFromDataCore() {
        // Every path answers with the fixed product sample.
        val api = TestApi(JsonSamples.text("product_fixed.json"))
        val repository = api.productRepository(DataCore(), parser)

        val first = repository.getDetailedProduct(DetailedProduct.Identifier("belt")).blockingFirst()
        val again = repository.getDetailedProduct(DetailedProduct.Identifier("belt")).blockingFirst()

        assertEquals("Leather belt", first.name)
        // The second read returns the very same instance, taken from DataCore instead of a new
        // parse.
        assertSame(first, again)
        assertEquals(1, api.paths.count { it == "/v4/products/belt" })
        // Fetching the detailed product does not put an outlined product with that id in the
        // cache.
        assertNull(repository.getCachedOutlinedProduct(OutlinedProduct.Identifier("belt")))
    }

    @Test
    fun failedAvailabilityLeavesProductsTheirOwn() {
        val reported = mutableListOf<Throwable>()
        // Every request fails with 503.
        val api = TestApi("", code = 503)
        // Built directly with two trampoline schedulers and a collecting error handler, so the
        // failure can be counted.
        val repository = ProductRepository(api.apiService, DataCore(), parser, io.reactivex.rxjava3.schedulers.Schedulers.trampoline(),
            io.reactivex.rxjava3.schedulers.Schedulers.trampoline(), api.performanceTracker, { reported += it }, api.accountManager)

        // The failed request gives the shared default set instead of an error.
        assertSame(DefaultAvailabilitySet, repository.getAvailabilitySet("belt").blockingFirst())
        assertEquals(1, reported.size)
    }
}
