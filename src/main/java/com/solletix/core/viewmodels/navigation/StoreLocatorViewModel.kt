/*
 * Builds the store locator screen's state from three store queries and the search view model. The
 * queries cover the full store list, a nearby list once showStoresNear supplies a place, and the
 * results of the last executed search. state merges them into one State stream that says which
 * sections to show and whether they changed. onRowTapped turns taps on store rows into requests
 * read through navigationRequests. Model holds the list's scroll position and can be passed in
 * from outside.
 */
package com.solletix.core.viewmodels.navigation

import android.content.Context
import android.os.Parcelable
import com.solletix.core.fragments.StoreLocatorDetailFragment
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.storelocator.Store
import com.solletix.core.repositories.IStoreRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.StoreItemViewModel
import com.solletix.core.viewmodels.StoreListItemViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.navigation.StoreListViewModel.NearbyStoreParams
import com.solletix.core.viewmodels.navigation.StoreListViewModel.Section
import com.solletix.core.viewmodels.navigation.StoreListViewModel.SectionSpec
import com.solletix.core.viewmodels.navigation.StoreListViewModel.SectionsState
import com.solletix.core.viewmodels.navigation.StoreListViewModel.StoresSearchState
import com.solletix.core.viewmodels.search.StoreSearchViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * The store locator: all stores, the stores near the user and the results of a store search, each
 * as a section of store rows.
 */
class StoreLocatorViewModel(val dependencies: Dependencies, val model: Model = Model()) : FragmentViewModel {

    class Dependencies @Inject constructor(
        val context: Context,
        val searchViewModelDependencies: Provider<StoreSearchViewModel.Dependencies>,
        val storeRepository: IStoreRepository,
        val storeConfiguration: StoreConfiguration,
        val storefrontApiController: StorefrontApiController,
        val preferences: Preferences,
        val resources: Resources,
        val storeTheme: StoreTheme
    )

    /**
     * What outlives the screen's views: the list's saved scroll position.
     */
    class Model {
        /**
         * Starts empty, so a subscriber gets a value before any position is saved.
         */
        val recyclerViewSavedState: BehaviorSubject<Optional<Parcelable>> = BehaviorSubject.createDefault(Optional.empty())
    }

    /**
     * [hasNewItems] is true when the sections differ from those of the state before.
     */
    data class State(
        val sectionsState: SectionsState,
        val searchState: StoresSearchState,
        val sectionsToShow: List<Section>,
        val hasNewItems: Boolean
    )

    /**
     * Built once per view model, from the Dependencies the provider gives at construction. Its
     * state stream drives the search section.
     */
    val searchViewModel = StoreSearchViewModel(dependencies.searchViewModelDependencies.get())

    /**
     * Empty until showStoresNear is called. Each new value replaces the nearby query, and
     * switchMap drops the previous lookup.
     */
    private val nearbyStoreParams = BehaviorSubject.createDefault(Optional.empty<NearbyStoreParams>())

    val state: Observable<State> by lazy {
        /**
         * The INITIAL_STATE_ALL marker makes the combined sections report SectionsState.INITIAL
         * until the full list arrives, whatever the other two sources hold.
         */
        val allStores = dependencies.storeRepository.getStores(null, null)
            .map { SectionSpec(Section.ALL_STORES, rows(it)) }
            .startWithItem(SectionSpec.INITIAL_STATE_ALL)
        val nearbyStores = nearbyStoreParams.switchMap { params ->
            if (params.isPresent) dependencies.storeRepository.getStores(null, params.get()).map { SectionSpec(Section.NEARBY_STORES, rows(it)) }
            else Observable.just(SectionSpec.NEARBY_EMPTY)
        }
        /**
         * Only a change of executed query starts a new lookup. An empty query gives SEARCH_EMPTY
         * without calling the repository. The query travels with its section, so SectionsState
         * records which search the results belong to.
         */
        val search = searchViewModel.state.map { it.executedQuery }.distinctUntilChanged().switchMap { query ->
            if (query.isEmpty()) Observable.just(Pair(SectionSpec.SEARCH_EMPTY, query))
            else dependencies.storeRepository.getStores(query, null).map { Pair(SectionSpec(Section.SEARCH_RESULT, rows(it)), query) }
        }
        /**
         * combineLatest waits for a value from each source. The nearby source emits at once
         * through the subject's default, so it never holds back the first state.
         */
        val sections = Observable.combineLatest(allStores, nearbyStores, search) { all, nearby, searchResults ->
            if (all == SectionSpec.INITIAL_STATE_ALL) SectionsState.INITIAL
            else SectionsState(all, nearby, searchResults.first, searchResults.second)
        }
        // The search state is subscribed to first, so the sections a search brings come last and
        // the state that carries them is the one marked as new.
        Observable.combineLatest(searchViewModel.state, sections) { searchState, sectionsState -> Pair(sectionsState, searchState) }
            .scan(Optional.empty<State>()) { previous, (sectionsState, searchState) ->
                Optional.of(State(
                    sectionsState,
                    searchState,
                    if (searchState.executedQuery.isEmpty()) listOf(Section.NEARBY_STORES, Section.ALL_STORES) else listOf(Section.SEARCH_RESULT),
                    previous.map { it.sectionsState }.valueOrNull != sectionsState
                ))
            }
            .filter { it.isPresent }
            .map { it.get() }
            .replay(1)
            .refCount()
    }

    /** Adds the section of the stores around the given place. */
    fun showStoresNear(params: NearbyStoreParams) {
        // The nearby stores are fetched through the switchMap inside state, and only while state
        // has a subscriber.
        nearbyStoreParams.onNext(Optional.of(params))
    }

    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    /** A tapped store row opens the store's page. */
    fun onRowTapped(row: StoreListItemViewModel) {
        // Rows that are not StoreItemViewModel are ignored. The store's id is passed to the detail
        // fragment as its string value.
        if (row is StoreItemViewModel) navigationRequests.onNext(ContentNavigationRequest(StoreLocatorDetailFragment.newInstance(row.store.id.stringValue)))
    }

    /**
     * A PublishSubject keeps no history, so requests emitted while nobody subscribes are lost.
     */
    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    private fun rows(stores: List<Store>) = stores.map { StoreItemViewModel(it) }
}
