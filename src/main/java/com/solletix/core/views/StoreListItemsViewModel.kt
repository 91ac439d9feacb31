/*
 * Flattens a SectionsState and a search query into two row lists: one for the store list, with
 * section headers, stores or a no-results placeholder, and one for the map. Callers pass
 * ListUpdateParams to updateList, which rebuilds both lists in place and emits a change event.
 * List consumers then read rows through objectCount and getObject. The map list holds only the
 * first populated source, checked in the order search results, nearby stores, all stores. The
 * resources field is injected in init, so labels can be built as soon as construction finishes.
 */
package com.solletix.core.views

import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent
import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.StoreHeaderItemViewModel
import com.solletix.core.viewmodels.StoreListItemViewModel
import com.solletix.core.viewmodels.StoreNoResultsItemViewModel
import com.solletix.core.viewmodels.base.CollectionViewModel
import com.solletix.core.viewmodels.navigation.StoreListViewModel.Section
import com.solletix.core.viewmodels.navigation.StoreListViewModel.SectionsState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class StoreListItemsViewModel @Inject constructor(): CollectionViewModel<StoreListItemViewModel> {

    /**
     * Data-class equality lets updateList skip parameters identical to the last ones applied.
     */
    data class ListUpdateParams(
        val sectionsState: SectionsState,
        val query: String?,
        val sectionsToShow: List<Section>
    )

    @Inject
    lateinit var resources: Resources

    /**
     * Null until the first accepted update, so the first non-INITIAL update always rebuilds.
     */
    private var listUpdateParams: ListUpdateParams? = null


    /**
     * Emits one SomethingChangedEvent per accepted update; a PublishSubject replays nothing to
     * late subscribers.
     */
    val change: PublishSubject<CollectionChangeEvent> = PublishSubject.create()

    /**
     * Cleared and refilled by each accepted updateList call; its rows are what the map displays.
     */
    val mapViewModels = ArrayList<StoreListItemViewModel>()

    private val viewModels = mutableListOf<StoreListItemViewModel>()

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override val objectCount: Int
        get() = viewModels.size

    // A single item of view type 3 is the no-results placeholder
    fun isMapNoResultsActive(): Boolean =
        mapViewModels.size == 1 && mapViewModels[0].viewType == 3

    /**
     * The cast assumes index 0 holds the placeholder, so callers check isMapNoResultsActive first.
     */
    fun getNoResultsQueryString(): String? =
        (mapViewModels[0] as StoreNoResultsItemViewModel).query

    override fun getObject(index: Int): StoreListItemViewModel = viewModels[index]

    override fun collectionChanges(): Observable<CollectionChangeEvent> = change

    fun updateList(listUpdateParams: ListUpdateParams): Boolean {
        // A rejected update returns false, emits nothing, and leaves both lists as they were.
        if (this.listUpdateParams == listUpdateParams ||
            listUpdateParams.sectionsState == SectionsState.INITIAL) {
            return false
        }
        this.listUpdateParams = listUpdateParams
        // Both lists are rebuilt from scratch on every accepted update.
        viewModels.clear()
        mapViewModels.clear()

        val searchResults: List<StoreListItemViewModel>? = listUpdateParams.sectionsState.searchResultsSection.listOfStores
        val nearbyStores: List<StoreListItemViewModel>? = listUpdateParams.sectionsState.nearbyStoresSection.listOfStores
        val allStores: List<StoreListItemViewModel>? = listUpdateParams.sectionsState.allStoresSection.listOfStores

        if (searchResults != null) {
            val query = listUpdateParams.query
            // Search rows appear only for a non-empty query. With query "cafe", no results and two
            // nearby stores, the list becomes placeholder, nearby header, two stores, while the
            // map holds only the placeholder.
            if (query != null && query.isNotEmpty()) {
                if (searchResults.isNotEmpty()) {
                    viewModels.add(StoreHeaderItemViewModel(
                        getSectionLabel(Section.SEARCH_RESULT, listUpdateParams.query, searchResults.size),
                        Section.SEARCH_RESULT
                    ))
                    viewModels.addAll(searchResults)

                    mapViewModels.addAll(searchResults)
                } else {
                    // Each list gets its own placeholder instance.
                    mapViewModels.add(
                        StoreNoResultsItemViewModel(query)
                    )
                    viewModels.add(
                        StoreNoResultsItemViewModel(query)
                    )
                }
            }
        }
        if (nearbyStores != null && nearbyStores.isNotEmpty()) {
            viewModels.add(StoreHeaderItemViewModel(
                getSectionLabel(Section.NEARBY_STORES, listUpdateParams.query, nearbyStores.size),
                Section.NEARBY_STORES
            ))
            viewModels.addAll(nearbyStores)

            // The map takes nearby stores only if search filled nothing. With three search
            // results, the map shows those three and no nearby or all-stores rows.
            if (mapViewModels.isEmpty()) {
                mapViewModels.addAll(nearbyStores)
            }
        }
        if (allStores!= null && allStores.isNotEmpty()) {
            viewModels.add(StoreHeaderItemViewModel(
                getSectionLabel(Section.ALL_STORES, listUpdateParams.query, allStores.size),
                Section.ALL_STORES
            ))
            viewModels.addAll(allStores)

            if (mapViewModels.isEmpty()) {
                mapViewModels.addAll(allStores)
            }
        }

        change.onNext(SomethingChangedEvent())

        return true
    }

    /**
     * Only the search-results title uses resultCount and query; the other two sections have fixed
     * titles.
     */
    private fun getSectionLabel(section: Section,
                        query: String?,
                        resultCount: Int?): String {
        return when (section) {
            Section.SEARCH_RESULT -> resources.getString(
                R.string.store_locator_search_results_list_title_with_query,
                resultCount,
                query
            )
            Section.ALL_STORES -> resources.getString(
                R.string.store_locator_all_stores_list_title
            )
            Section.NEARBY_STORES -> resources.getString(
                R.string.store_locator_nearby_stores_list_title
            )
        }
    }
}
