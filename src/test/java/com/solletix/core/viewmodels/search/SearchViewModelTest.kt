/*
 * Assembles a full SearchViewModel over TestApi and real repositories. It follows a search from
 * committed query through loading to results or an empty outcome, then back to the start, and also
 * checks the barcode button's navigation. The helper returns the ProductSelectionRepository with
 * the view model, so each test can build a FilterableProductListViewModel over the same
 * repository, bind it as the results list and feed it the selection the search view model emitted.
 * The analytics and wish list collaborators are reflective proxies; the tracker records every call
 * as a string that tests can look for.
 */
package com.solletix.core.viewmodels.search

import com.bumptech.glide.Glide
import com.solletix.core.fragments.BarcodeScannerFragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.datasources.ProductDatasourceFactory
import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.wishlist.UserWishListDataController
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import com.solletix.core.viewmodels.PricePairViewModel
import com.solletix.core.viewmodels.ProductCardItemViewModel
import com.solletix.core.viewmodels.ProductCoreInfoViewModel
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.viewmodels.ProductItemViewModel
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val resources = TestResources(app)
    private val parser = ProductParser(resources) { throw it }
    private val core = DataCore()
    /**
     * JUnit makes a new instance for each test, so this log starts empty in every test.
     */
    private val tracked = mutableListOf<String>()
    private val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
        tracked += "${method.name} ${args?.toList().orEmpty()}"
        null
    } as AnalyticsTracker
    private val wishList = Proxy.newProxyInstance(UserWishListDataController::class.java.classLoader,
        arrayOf(UserWishListDataController::class.java)) { _, _, _ -> Observable.just(false) } as UserWishListDataController

    /**
     * All pieces share one DataCore, one parser and the given TestApi with its database, so
     * repositories built here and in a test see the same data.
     */
    private fun searchViewModel(api: TestApi): Pair<SearchViewModel, ProductSelectionRepository> {
        val productRepository = api.productRepository(core, parser)
        val lists = UserProductListRepository(api.database, productRepository)
        val selections = ProductSelectionRepository(api.apiService, core, parser, Schedulers.trampoline(), api.performanceTracker, api.accountManager)
        val infoFactory = ProductInfoViewModel.Factory(PricePairViewModel.Factory(resources, api.configuration),
            ProductCoreInfoViewModel.Factory(api.configuration))
        val horizontal = HorizontalProductListViewModel(
            ProductItemViewModel.Factory(api.configuration, ImageService(Glide.get(app), resources, api.configuration) { throw it },
                resources, infoFactory, lists, api.storefrontApiController, app, tracker, wishList),
            ProductCardItemViewModel.Factory(resources, lists, api.storefrontApiController, ThemingEngine()),
            ProductDatasourceFactory(selections, api.detailedProductDatasourceFactory(core, parser, productRepository)),
            lists, resources, tracker)
        val tree = CategoryNavigationTreeViewModel(CatalogMenuController(core, Schedulers.trampoline()), tracker, resources)
        return SearchViewModel(resources, SearchBarViewModel.Factory(resources, api.configuration), tracker, tree, horizontal, lists) to selections
    }

    /**
     * The JSON always lists one product but reports the given total, so the results header shows
     * the total, for example 12, rather than the count of listed products.
     */
    private fun products(total: Int) = """{"total": $total, "products": [{"id": "p1", "name": "Chino", "sku": "C-1", "pricing": {}}]}"""

    @Test
    fun aCommittedQueryLoadsItsResultsAndBackReturnsToTheStart() {
        val (viewModel, selections) = searchViewModel(TestApi("{}", 404, mapOf("/v4/products" to (200 to products(12)))))
        val states = viewModel.getState().test()
        val searched = viewModel.getProductSelection().test()
        // Only the commit stream emits. The padded query must reach the product selection trimmed
        // and be tracked as an executed search.
        viewModel.barViewModel.bind(Observable.never(), Observable.never(), Observable.just("  denim "), Observable.never())

        assertEquals("denim", searched.values().single().query)
        assertEquals(SearchViewModel.State.LOADING, states.values().last().value)
        assertTrue(tracked.contains("eventSearchExecuteQuery [denim]"))

        // The list gets the emitted selection and is then bound, which moves the state from
        // LOADING to RESULTS.
        val list = FilterableProductListViewModel(selections, resources, Schedulers.trampoline())
        list.setSelection(searched.values().single())
        viewModel.bind(Observable.just(list), Observable.never(), Observable.never())
        assertEquals(SearchViewModel.State.RESULTS, states.values().last().value)
        assertEquals(resources.getString(com.solletix.core.R.string.search_results_header, 12, "denim"),
            viewModel.getResultsHeaderText().blockingFirst())

        // The first back press is consumed and returns to START; the second finds nothing left to
        // undo and reports false.
        assertTrue(viewModel.onInterceptBackPressed())
        assertEquals(SearchViewModel.State.START, states.values().last().value)
        assertFalse(viewModel.onInterceptBackPressed())
    }

    @Test
    fun nothingFoundShowsTheRecentlyViewedProductsWhenThereAreAny() {
        val api = TestApi("{}", 404, mapOf("/v4/products" to (200 to """{"total": 0, "products": []}""")))
        val (viewModel, selections) = searchViewModel(api)
        val states = viewModel.getState().test()
        val searched = viewModel.getProductSelection().test()
        val list = FilterableProductListViewModel(selections, resources, Schedulers.trampoline())
        viewModel.bind(Observable.just(list), Observable.never(), Observable.never())

        // Arguments built by bundle start a search just as a commit does. An empty result with no
        // recently viewed products gives NO_RESULTS.
        viewModel.setArguments(SearchViewModel.bundle("nothing"))
        list.setSelection(searched.values().last())
        assertEquals(SearchViewModel.State.NO_RESULTS, states.values().last().value)

        // A second repository over the same database stores p1 as recently viewed, which the view
        // model's own list repository then finds.
        UserProductListRepository(api.database, api.productRepository(core, parser)).addProduct(RoomUserProductInfo.RECENTLY_VIEWED, "p1")
        viewModel.setArguments(SearchViewModel.bundle("still nothing"))
        list.setSelection(searched.values().last())
        assertEquals(SearchViewModel.State.NO_RESULTS_RECENTLY_VIEWED, states.values().last().value)
    }

    @Test
    fun theBarcodeButtonOpensTheScanner() {
        // No route is given, since the scanner request comes from the bar's barcode tap alone.
        val (viewModel, _) = searchViewModel(TestApi("{}", 404))
        val requests = viewModel.navigationRequests().test()
        viewModel.barViewModel.bind(Observable.never(), Observable.never(), Observable.never(), Observable.just(Unit))
        assertTrue((requests.values().single() as ContentNavigationRequest).fragment is BarcodeScannerFragment)
    }
}
