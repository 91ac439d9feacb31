/*
 * Covers the lookbook screens, from the overview list down to a look's product list. Both tests
 * share one lookbook repository over a test API that serves a list with a video lookbook and a
 * regular one, the regular lookbook's own record with one look, and the belt product, with 404 as
 * the default status. Analytics calls go to a proxy tracker that records each method name with its
 * arguments, so the tests can assert what was tracked. Each screen's view model emits navigation
 * requests when its bound stream fires, and the next screen is built from the values that those
 * requests carry.
 */
package com.solletix.core.viewmodels.lookbooks

import com.bumptech.glide.Glide
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.datasources.MultipleDetailedProductsDatasource
import com.solletix.core.library.wishlist.UserWishListDataController
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.viewmodels.PricePairViewModel
import com.solletix.core.viewmodels.ProductCoreInfoViewModel
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.viewmodels.ProductItemViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.LookDetailNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LookbooksViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val resources = TestResources(app)
    private val parser = ProductParser(resources) { throw it }
    private val core = DataCore()
    /**
     * One string serves both the list response and the single-lookbook response, so both describe
     * the same lookbook 8 with look 81 and the belt.
     */
    private val summer = """{"id": 8, "title": "Summer", "date": "2024-06-01",
        "looks": [{"id": 81, "image_url": "https://img.example/81.jpg", "product_ids": ["belt"]}]}"""
    private val api = TestApi("{}", 404, mapOf(
        "/v4/lookbooks" to (200 to """[{"id": 7, "title": "Film", "video": {"url": "https://videos.example/film.mp4"}}, $summer]"""),
        "/v4/lookbooks/8" to (200 to summer),
        "/v4/products/belt" to (200 to JsonSamples.text("product_fixed.json"))))
    /**
     * The repository's error handler rethrows, so a failed load fails the test.
     */
    private val repository = LookbookRepository(core, Schedulers.trampoline(), api.apiService) { throw it }
    private val imageService = ImageService(Glide.get(app), resources, api.configuration) { throw it }
    private val tracked = mutableListOf<String>()
    /**
     * Every tracker call is logged as the method name followed by its argument list, with empty
     * brackets when there are no arguments, and the call returns null.
     */
    private val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
        tracked += "${method.name} ${args?.toList().orEmpty()}"
        null
    } as AnalyticsTracker

    @Test
    fun theListOpensVideoLookbooksAsVideosAndTheOthersWithTheirLooks() {
        val viewModel = LookbooksViewModel.Factory(repository, resources, LookbooksItemViewModel.Factory(app, imageService, resources), tracker).create()
        // Items keep the order of the list response.
        val items = viewModel.items.blockingFirst()
        assertEquals(listOf("Film", "Summer"), items.map { it.title })

        val requests = viewModel.navigationRequests().test()
        // Both items are emitted as taps: the one with a video opens the video screen and the
        // other opens the lookbook screen.
        viewModel.bind(Observable.fromIterable(items))
        assertEquals(7, (requests.values()[0] as LookbookVideoNavigationRequest).lookbookId)
        assertEquals(8, (requests.values()[1] as LookbookNavigationRequest).lookbookId)

        viewModel.onResume()
        // Resume reports the overview view with no arguments.
        assertTrue(tracked.contains("viewLookbooksOverview []"))
    }

    @Test
    fun aLookOpensItsDetailWhichListsItsProducts() {
        val lookbook = LookbookViewModel.Factory(repository, LookItemViewModel.Factory(imageService, resources, Schedulers.trampoline()),
            tracker, resources).create(8)
        val lookRequests = lookbook.navigationRequests().test()
        // A tap on index 0 opens the first look.
        lookbook.bind(Observable.just(0))
        lookbook.onResume()
        val lookRequest = lookRequests.values().single() as LookDetailNavigationRequest
        // The request carries the lookbook id, the look's id from the JSON and the tapped index.
        assertEquals(listOf(8, 81, 0), listOf(lookRequest.lookbookId, lookRequest.lookId, lookRequest.lookIndex))
        // Resume reports the lookbook view with its id and its date field.
        assertTrue(tracked.contains("viewLookbook [8, 2024-06-01]"))

        // The proxy wish list answers every call with false.
        val wishList = Proxy.newProxyInstance(UserWishListDataController::class.java.classLoader,
            arrayOf(UserWishListDataController::class.java)) { _, _, _ -> Observable.just(false) } as UserWishListDataController
        val productRepository = api.productRepository(core, parser)
        val productItems = ProductItemViewModel.Factory(api.configuration, imageService, resources,
            ProductInfoViewModel.Factory(PricePairViewModel.Factory(resources, api.configuration), ProductCoreInfoViewModel.Factory(api.configuration)),
            UserProductListRepository(api.database, productRepository), api.storefrontApiController, app, tracker, wishList)
        // The detail is built from the ids in the look request, so it loads the same lookbook and
        // look.
        val detail = LookDetailViewModel.Factory(repository, productRepository, LookDetailItemLookViewModel.Factory(imageService, resources),
            productItems, tracker, resources, imageService).create(lookRequest.lookbookId, lookRequest.lookId, lookRequest.lookIndex)
        val products = detail.products.blockingFirst()
        // The look's product ids are loaded as product items; here that is only the belt.
        assertEquals(listOf("belt"), products.map { it.product.id })

        val productRequests = detail.navigationRequests().test()
        // Tapping the only product opens product detail over a datasource of the look's product
        // ids, starting at index 0.
        detail.bind(Observable.just(products.single()))
        val productRequest = productRequests.values().single() as ProductDetailNavigationRequest
        assertEquals(listOf("belt"), (productRequest.spec as MultipleDetailedProductsDatasource.Spec).entityIds)
        assertEquals(0, productRequest.productIndex)
    }
}
