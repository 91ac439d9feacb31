package com.solletix.core.viewmodels.filters

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.models.catalog.products.filters.EqualityFilter
import com.solletix.core.models.catalog.products.filters.Filter
import com.solletix.core.models.catalog.products.filters.FilterImpl
import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.models.catalog.products.filters.FilterOption
import com.solletix.core.models.catalog.products.filters.RangeFilter
import com.solletix.core.models.catalog.products.sorting_filter.SortingAndFilterList
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The sorting and filter picker of a product selection. It offers the filters and sorting options
 * the selection's first page names, keeps the customer's choice, and shows how many products the
 * choice would give. Every change is reported to analytics; [apply] hands the choice back and
 * closes the picker.
 */
class SortingAndFilterListViewModel @Inject constructor(
    val resources: Resources,
    val themingEngine: ThemingEngine,
    private val storeConfiguration: StoreConfiguration,
    private val repository: ProductSelectionRepository,
    private val crashReporter: CrashReporter,
    @Named("mainThread") private val mainThread: Scheduler,
    private val analyticsTracker: AnalyticsTracker
) : FragmentViewModel {
    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    private val selection = BehaviorSubject.create<ProductSelection>()
    private val chosenFilters = BehaviorSubject.create<FilterList>()
    private val chosenSorting = BehaviorSubject.createDefault("")

    /** Starts the picker on [productSelection] with the filters and sorting it has now. */
    fun setSelection(productSelection: ProductSelection) {
        selection.onNext(productSelection)
        chosenFilters.onNext(productSelection.filterList ?: FilterList.EMPTY)
        chosenSorting.onNext(productSelection.sortingOption.orEmpty())
    }

    private val firstPage: Observable<ProductSelectionRepository.Page>
        get() = selection.switchMap { repository.products(it, 0, 1).take(1) }
            .doOnError { crashReporter.reportNonFatal(it) }
            .onErrorResumeNext { Observable.empty() }

    /** The filters offered (each with all its options), and the customer's choice in them. */
    val filters: Observable<Pair<FilterList, FilterList>>
        get() = Observable.combineLatest(firstPage, chosenFilters) { page, chosen ->
            page.filterList to chosen.matchFiltersOf(page.filterList)
        }.observeOn(mainThread)

    val sortingOptions: Observable<List<ProductSelectionRepository.SortingOption>>
        get() = firstPage.map { it.sortingOptions }.observeOn(mainThread)

    fun selectedSortingOption(): Observable<String> = chosenSorting

    /** The number of products the current choice gives. */
    val resultCount: Observable<Int>
        get() = Observable.combineLatest(selection, chosenFilters, chosenSorting) { s, f, o -> s.withSortingAndFilters(f, o) }
            .switchMap { repository.products(it, 0, 1).take(1).map { page -> page.totalCount }.onErrorReturnItem(0) }
            .observeOn(mainThread)

    fun isSortedOrFiltered(): Observable<Boolean> =
        Observable.combineLatest(chosenFilters, chosenSorting) { f, o -> f.getNonEmptyFilters().size() > 0 || o.isNotEmpty() }

    fun selectSortingOption(id: String) {
        chosenSorting.onNext(id)
        analyticsTracker.eventSortOrderSelected(id)
    }

    /** Puts [filter] in the choice in place of the filter of the same id. */
    fun updateFilter(title: String, filter: Filter) {
        val current = chosenFilters.value ?: FilterList.EMPTY
        chosenFilters.onNext(current.mergeWith(FilterList(listOf(filter))))
        analyticsTracker.eventFilterValueChanged(title, filter.analyticsValue)
    }

    /** Chooses [option] of the [offered] filter, or takes it away when it is chosen. */
    fun toggleFilterOption(offered: FilterImpl, option: FilterOption) {
        val chosen = (chosenFilters.value?.filterForCode(offered.id) as? FilterImpl)?.values.orEmpty()
        val values = if (option in chosen) chosen - option else chosen + option
        updateFilter(offered.name, if (offered is RangeFilter) RangeFilter(offered.id, offered.name, values)
            else EqualityFilter(offered.id, offered.name, values))
    }

    /** Clears every filter and the sorting option. */
    fun clear() {
        chosenFilters.onNext((chosenFilters.value ?: FilterList.EMPTY).empty())
        chosenSorting.onNext("")
        analyticsTracker.eventFilteringAndSortingCleared()
    }

    /** The customer's choice, to be applied to the list. */
    fun apply(): SortingAndFilterList {
        analyticsTracker.eventFilteringAndSortingEnded()
        navigationRequests.onNext(BackRequest.INSTANCE)
        return SortingAndFilterList((chosenFilters.value ?: FilterList.EMPTY).getNonEmptyFilters(), chosenSorting.value.orEmpty())
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests
}
