/*
 * Shows that an empty product list is reported differently depending on whether sorting or filters
 * are applied. The repository and view model run on the trampoline scheduler, so each selection,
 * apply and clear finishes before the next line runs, and states can be collected into a plain
 * list. The test API answers with a total of zero and a single colour filter, so every load is
 * empty.
 */
package com.solletix.core.viewmodels.filters

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.models.catalog.products.sorting_filter.SortingAndFilterList
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.filters.LoadableProductListViewModel.State
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FilterableProductListViewModelTest {

    @Test
    fun aChoiceWithoutProductsIsToldApartFromASelectionWithout() {
        val api = TestApi("""{"total": 0, "products": [],
            "filters": [{"id": "color", "name": "Colour", "type": "eq", "values": [{"name": "blue"}]}]}""")
        val resources = TestResources(RuntimeEnvironment.getApplication())
        val repository = ProductSelectionRepository(api.apiService, DataCore(), ProductParser(resources) { throw it },
            Schedulers.trampoline(), api.performanceTracker, api.accountManager)
        val viewModel = FilterableProductListViewModel(repository, resources, Schedulers.trampoline())
        val states = mutableListOf<Pair<State, Int>>()
        // Subscribing before setSelection captures the loading state as well as the result.
        viewModel.getStateWithCount().subscribe { states += it }

        viewModel.setSelection(CategoryProductSelection("jeans"))
        // An empty selection with nothing applied ends in NO_RESULTS.
        assertEquals(listOf(State.LOADING to 0, State.NO_RESULTS to 0), states)
        // The value starts false and turns true once the response lists a filter.
        assertEquals(listOf(false, true), viewModel.hasSortingOrFilters().take(2).toList().blockingGet())
        assertEquals(false, viewModel.isSortedOrFiltered().blockingFirst())

        // The filter list is fetched straight from the repository to build the sorting and filters
        // that are applied.
        val filters = repository.products(CategoryProductSelection("jeans"), 0).blockingFirst().filterList
        viewModel.apply(SortingAndFilterList(filters, "price_asc"))
        // The same empty answer with a sort applied becomes NO_FILTERED_RESULTS.
        assertEquals(State.NO_FILTERED_RESULTS to 0, states.last())
        assertEquals(true, viewModel.isSortedOrFiltered().blockingFirst())
        // The chosen sort goes out as the sort query parameter of the last request.
        assertEquals("price_asc", api.requests.last().url.queryParameter("sort"))

        viewModel.clear()
        // Clearing returns to the state with nothing applied.
        assertEquals(State.NO_RESULTS to 0, states.last())
    }
}
