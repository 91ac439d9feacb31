/*
 * Runs the store locator view model against an in-memory repository to check loading and
 * searching. The repository records every query it gets. A null query returns the allStores
 * subject, which the test feeds by hand; any other query returns one Utrecht store at once. The
 * state stream is observed from the start, so each step reads its last value: the initial
 * sections, then the loaded list, then the search results after executeSearch. Typing a query
 * alone must neither reach the repository nor mark new items.
 */
package com.solletix.core.viewmodels.navigation

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.preferences.InMemoryPreferences
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.repositories.TestApi
import com.solletix.core.models.storelocator.Store
import com.solletix.core.models.storelocator.StoreTag
import com.solletix.core.repositories.IStoreRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.StoreItemViewModel
import com.solletix.core.viewmodels.navigation.StoreListViewModel.Section
import com.solletix.core.viewmodels.search.StoreSearchViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.solletix.core.library.stores.TestStoreConfiguration

@RunWith(RobolectricTestRunner::class)
class StoreLocatorViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val theme = DenhamStoreTheme(app.resources.displayMetrics, app)
    private val resources = AndroidResources(app, theme)
    /**
     * Stays open so the test decides when the full list arrives; until then the sections state
     * stays INITIAL.
     */
    private val allStores = PublishSubject.create<List<Store>>()
    private val queries = mutableListOf<String?>()

    /**
     * Builds a store whose id, name and city are all the given name. The other fields are fixed
     * and no assertion reads them.
     */
    private fun store(name: String) =
        Store(Store.Id(name), name, Address().apply { city = name }, null, null, null, true, null, emptyList())

    private val repository = object : IStoreRepository {
        override fun getStores(query: String?, nearbyStoreParams: StoreListViewModel.NearbyStoreParams?): Observable<List<Store>> {
            queries += query
            return if (query == null) allStores else Observable.just(listOf(store("Utrecht")))
        }
        override fun getStoreById(id: String) = Observable.empty<Optional<Store>>()
        override fun getStore(id: String?) = Observable.empty<Optional<Store>>()
        override fun getAvailableStoreTags(query: String?) = Observable.empty<List<StoreTag>>()
    }

    private val configuration = TestStoreConfiguration()

    /**
     * Built through the generated dependencies factory. Each provider returns one fixed instance,
     * so the same resources and theme reach both the search view model and the locator.
     */
    private val viewModel = StoreLocatorViewModel(StoreLocatorViewModel_Dependencies_Factory.create(
        { app }, { StoreSearchViewModel.Dependencies(resources) }, { repository }, { configuration },
        { TestApi("[]").storefrontApiController }, { InMemoryPreferences() }, { resources }, { theme }).get())

    @Test
    fun loadsAllStoresThenSearchesTheExecutedQueryOnly() {
        val states = viewModel.state.test()
        assertEquals(StoreListViewModel.SectionsState.INITIAL, states.values().last().sectionsState)

        allStores.onNext(listOf(store("Amsterdam"), store("Utrecht")))
        val loaded = states.values().last()
        assertTrue(loaded.hasNewItems)
        assertEquals(listOf("Amsterdam", "Utrecht"), loaded.sectionsState.allStoresSection.listOfStores!!.map { (it as StoreItemViewModel).store.name })
        // With all stores loaded and no search, the nearby section is expected before the
        // all-stores section.
        assertEquals(listOf(Section.NEARBY_STORES, Section.ALL_STORES), loaded.sectionsToShow)

        viewModel.searchViewModel.queryChanged("utr ")
        assertFalse(states.values().last().hasNewItems)
        // After typing, only the initial null query has reached the repository.
        assertEquals(listOf<String?>(null), queries)

        viewModel.searchViewModel.executeSearch()
        val searched = states.values().last()
        assertTrue(searched.hasNewItems)
        // The query is trimmed before it is sent, so "utr " becomes "utr". The result is expected
        // to replace the other sections with the single search result section.
        assertEquals(listOf<String?>(null, "utr"), queries)
        assertEquals("utr", searched.sectionsState.searchResultsQuery)
        assertEquals(1, searched.sectionsState.searchResultsSection.listOfStores!!.size)
        assertEquals(listOf(Section.SEARCH_RESULT), searched.sectionsToShow)
    }
}
