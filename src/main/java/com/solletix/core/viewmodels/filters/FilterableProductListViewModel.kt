package com.solletix.core.viewmodels.filters

import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.models.catalog.products.sorting_filter.SortingAndFilterList
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * A product list the customer can sort and filter: a base selection with the sorting and
 * filters applied to it. The state tells whether the current choice gives products; a choice that
 * gives none is told apart from a selection that has none. The requests of the list shown are its
 * requests.
 */
open class FilterableProductListViewModel @Inject constructor(
    private val repository: ProductSelectionRepository,
    val resources: Resources,
    @Named("mainThread") private val mainThread: Scheduler
) : LoadableProductListViewModel, FragmentViewModel {

    private val baseSelection = BehaviorSubject.create<ProductSelection>()
    private val choice = BehaviorSubject.createDefault(SortingAndFilterList(FilterList.EMPTY, ""))
    private val listRequests = BehaviorSubject.createDefault(Observable.empty<NavigationRequest>())

    fun setSelection(selection: ProductSelection) = baseSelection.onNext(selection)

    /** Applies the sorting and filters the customer chose. */
    fun apply(sortingAndFilters: SortingAndFilterList) = choice.onNext(sortingAndFilters)

    /** Takes away the sorting and filters. */
    fun clear() = choice.onNext(SortingAndFilterList(FilterList.EMPTY, ""))

    /** The selection with the choice applied. */
    val selection: Observable<ProductSelection>
        get() = Observable.combineLatest(baseSelection, choice) { base, c ->
            if (c.filterList.size() == 0 && c.sortingOptionId.isEmpty()) base
            else base.withSortingAndFilters(c.filterList, c.sortingOptionId)
        }.distinctUntilChanged()

    /** Whether a sorting option or a filter is applied now. */
    fun isSortedOrFiltered(): Observable<Boolean> =
        selection.map { it.containsFilters() || it.sortingOption != null }

    /** Whether the selection offers any sorting options or filters; false until known. */
    fun hasSortingOrFilters(): Observable<Boolean> =
        baseSelection.switchMap { base ->
            repository.products(base, 0, 1).take(1)
                .map { it.filterList.size() > 0 || it.sortingOptions.isNotEmpty() }
                .onErrorReturnItem(false)
        }.startWithItem(false).observeOn(mainThread)

    /** The state of the list with the number of products of the current choice. */
    fun getStateWithCount(): Observable<Pair<LoadableProductListViewModel.State, Int>> =
        selection.switchMap { current ->
            repository.products(current, 0, 1).take(1)
                .map { page ->
                    val state = when {
                        page.totalCount > 0 -> LoadableProductListViewModel.State.RESULTS
                        current.containsFilters() -> LoadableProductListViewModel.State.NO_FILTERED_RESULTS
                        else -> LoadableProductListViewModel.State.NO_RESULTS
                    }
                    state to page.totalCount
                }
                .onErrorReturnItem(LoadableProductListViewModel.State.ERROR to 0)
                .startWithItem(LoadableProductListViewModel.State.LOADING to 0)
        }.observeOn(mainThread)

    override fun getState(): Observable<LoadableProductListViewModel.State> = getStateWithCount().map { it.first }

    /** The list now shown asks for navigation through [requests]. */
    fun setListRequests(requests: Observable<NavigationRequest>) = listRequests.onNext(requests)

    override fun navigationRequests(): Observable<NavigationRequest> = listRequests.switchMap { it }
}
