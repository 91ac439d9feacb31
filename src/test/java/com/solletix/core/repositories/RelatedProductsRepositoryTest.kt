/*
 * Checks that the related product groups of a product are fetched in one request and picked by
 * type. It also checks that a failed request gives an empty result and is reported.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RelatedProductsRepositoryTest {

    /**
     * The parser's error handler rethrows, so a parse error fails the test.
     */
    private val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }

    @Test
    fun groupsAreFetchedOnceAndPickedByType() {
        val api = TestApi(JsonSamples.text("product_related.json"))
        // The repository's error handler rethrows too, so this test fails on any reported error.
        val repository = RelatedProductsRepository(DataCore(), Schedulers.trampoline(), api.apiService, { throw it }, parser, api.accountManager)

        val similar = repository.getRelatedProductGroup("shirt", "similar").blockingFirst()
        // The dropped group (no count) is not found; the second read comes from DataCore
        assertFalse(repository.getRelatedProductGroup("shirt", "recommended").blockingFirst().isPresent)

        // The products keep the order of the sample.
        assertEquals(listOf("p1", "p2"), similar.get().products.map { it.id })
        // Both group lookups share the one request to the related path.
        assertEquals(1, api.paths.count { it == "/v4/products/shirt/related" })
    }

    @Test
    fun aFailedRequestGivesNoGroup() {
        val reported = mutableListOf<Throwable>()
        // Every request fails with 500.
        val api = TestApi("{}", code = 500)
        val repository = RelatedProductsRepository(DataCore(), Schedulers.trampoline(), api.apiService, { reported += it }, parser, api.accountManager)

        // The failure gives an empty Optional instead of an error.
        assertFalse(repository.getRelatedProductGroup("shirt", "similar").blockingFirst().isPresent)
        assertEquals(1, reported.size)
    }
}
