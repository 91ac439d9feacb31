/*
 * Checks that preloading linked resources requests each category and product ahead of use, skips
 * duplicates and ignores web links. The manager is built on real repositories over one DataCore
 * and one fake API. The paths it requests are compared in order.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datacore.CategoriesParser
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.models.home.LinkedResource
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkedResourcePreloadingManagerTest {

    @Test
    fun eachLinkedCategoryAndProductIsLoadedAheadOnce() {
        // Every path gets the same body, an empty product page, which is enough for the kinds of
        // request made here.
        val api = TestApi("""{"total": 0, "products": []}""")
        val core = DataCore()
        // The parser's error handler rethrows, so a parse failure fails the test.
        val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
        val products = api.productRepository(core, parser)
        val manager = LinkedResourcePreloadingManager(
            CategoryRepository(api.apiService, core, CategoriesParser(core), Schedulers.trampoline(), api.performanceTracker),
            LookbookRepository(core, Schedulers.trampoline(), api.apiService) { throw it },
            ProductSelectionRepository(api.apiService, core, parser, Schedulers.trampoline(), api.performanceTracker, api.accountManager),
            products, api.detailedProductDatasourceFactory(core, parser, products),
            BrandStoryRepository(core, api.apiService, { throw it }, Schedulers.trampoline()))
        // Forgets the paths requested while the repositories were built, so only the preload's own
        // requests are compared.
        api.paths.clear()

        // The jeans category appears twice, and a Web link is mixed in.
        manager.preload(listOf(LinkedResource.Category("jeans"), LinkedResource.Product("belt"),
            LinkedResource.Category("jeans"), LinkedResource.Web("https://example.com")))

        // The category and its product listing are requested once despite the duplicate, then the
        // product detail follows. The Web link adds no request.
        assertEquals(listOf("/v4/categories/jeans", "/v4/products", "/v4/products/belt"), api.paths)
        // The product listing is filtered by the cat query parameter, set to the category id.
        assertEquals("jeans", api.requests.single { it.url.encodedPath == "/v4/products" }.url.queryParameter("cat"))
    }
}
