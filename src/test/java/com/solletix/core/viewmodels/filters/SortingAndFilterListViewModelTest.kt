/*
 * Checks that choosing a sort option reloads the result count, marks the list as sorted and is
 * handed back by apply, and that each step is reported to the analytics tracker. The test API
 * answers with a total of 12 and two sort options, one of them without a title. Trampoline
 * schedulers make every step finish before the next assertion runs.
 */
package com.solletix.core.viewmodels.filters

import com.solletix.core.library.analytics.RecordingTracker
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SortingAndFilterListViewModelTest {

    @Test
    fun theChosenSortingGivesItsCountAndIsHandedBackWhenApplied() {
        val api = TestApi("""{"total": 12, "products": [], "sorting_options": [{"id": "price_asc", "title": "Price"}, {"id": "new"}]}""", 200,
            mapOf())
        val resources = TestResources(RuntimeEnvironment.getApplication())
        val repository = ProductSelectionRepository(api.apiService, DataCore(), ProductParser(resources) { throw it },
            Schedulers.trampoline(), api.performanceTracker, api.accountManager)
        val tracker = RecordingTracker()
        val viewModel = SortingAndFilterListViewModel(resources, ThemingEngine(), api.configuration, repository,
            { throw it }, Schedulers.trampoline(), tracker.tracker)

        viewModel.setSelection(CategoryProductSelection("jeans"))
        // The option with no title shows its id, new, in its place.
        assertEquals(listOf("Price", "new"), viewModel.sortingOptions.blockingFirst().map { it.title })
        assertEquals(false, viewModel.isSortedOrFiltered().blockingFirst())
        viewModel.selectSortingOption("price_asc")
        // The count is the response total, loaded again with the sort applied.
        assertEquals(12, viewModel.resultCount.blockingFirst())
        assertEquals("price_asc", api.requests.last().url.queryParameter("sort"))
        assertEquals(true, viewModel.isSortedOrFiltered().blockingFirst())

        // apply hands back the id of the chosen option.
        assertEquals("price_asc", viewModel.apply().sortingOptionId)
        viewModel.clear()
        assertEquals(false, viewModel.isSortedOrFiltered().blockingFirst())
        // Tracker calls are recorded by name in order: sort selected, then apply, then clear.
        assertEquals(listOf("eventSortOrderSelected", "eventFilteringAndSortingEnded",
            "eventFilteringAndSortingCleared"), tracker.calls.map { it.first })
    }
}
