package com.solletix.core.viewmodels.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.fragments.BarcodeScannerFragment
import com.solletix.core.fragments.SortingAndFilterListFragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo
import com.solletix.core.models.navigation.CategoryMenuItem
import com.solletix.core.models.navigation.HomeMenuItem
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel
import com.solletix.core.viewmodels.filters.LoadableProductListViewModel
import com.solletix.core.viewmodels.helpers.Change
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The search screen. It starts on the category tree (START); focusing the bar moves to TYPING; a
 * committed query loads (LOADING) its products over all categories and ends in RESULTS, or, when
 * there are none, NO_RESULTS (NO_RESULTS_RECENTLY_VIEWED while the customer has viewed products
 * recently). The barcode button opens the scanner, the filter button the sorting and filters of
 * the results, and a category of the tree its catalogue page. Back and a reselected tab return to
 * START.
 */
class SearchViewModel @Inject constructor(
    private val resources: Resources,
    barViewModelFactory: SearchBarViewModel.Factory,
    private val analyticsTracker: AnalyticsTracker,
    @JvmField val categoryNavigationTreeViewModel: CategoryNavigationTreeViewModel,
    @JvmField val horizontalProductListViewModel: HorizontalProductListViewModel,
    private val userProductListRepository: UserProductListRepository
) : FragmentViewModel {

    enum class State { START, TYPING, LOADING, RESULTS, NO_RESULTS, NO_RESULTS_RECENTLY_VIEWED }

    @JvmField
    val barViewModel: SearchBarViewModel = barViewModelFactory.create()

    private val stateSubject = BehaviorSubject.createDefault(Change(State.START, false))
    private val querySubject = BehaviorSubject.createDefault("")
    private val productSelectionSubject = PublishSubject.create<ProductSelection>()
    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    private val resultCount = BehaviorSubject.createDefault(0)
    private val disposables = CompositeDisposable()

    init {
        disposables.addAll(
            barViewModel.focusEvents().subscribe {
                if (currentState() == State.START) setState(State.TYPING, true)
            },
            barViewModel.committedQueries().filter { it.isNotBlank() }.subscribe { search(it) },
            barViewModel.barcodeScannerRequests().subscribe {
                navigationRequests.onNext(ContentNavigationRequest(BarcodeScannerFragment.newInstance()))
            },
            categoryNavigationTreeViewModel.categorySelections().subscribe {
                when (it) {
                    is CategoryMenuItem -> navigationRequests.onNext(CatalogBrowseNavigationRequest(it.category.categoryId))
                    is HomeMenuItem -> navigationRequests.onNext(HomeRequest.INSTANCE)
                }
            }
        )
    }

    fun getState(): Observable<Change<State>> = stateSubject

    /** The selection of each committed query, for the results list to show. */
    fun getProductSelection(): Observable<ProductSelection> = productSelectionSubject

    fun getResultsHeaderText(): Observable<String> =
        Observable.combineLatest(querySubject, resultCount) { query, count ->
            resources.getString(R.string.search_results_header, count, query)
        }

    fun getNoResultsSubtitleText(): Observable<String> =
        querySubject.map { resources.getString(R.string.search_no_results_subtitle, it) }

    fun getNoResultsTitleText(): String = resources.getString(R.string.search_no_results_title)

    fun getNoResultsResetButtonText(): String = resources.getString(R.string.search_no_results_reset)

    /** The query of the arguments is searched for; an empty one returns to START. */
    fun setArguments(arguments: Bundle?) {
        val query = arguments?.getString(KEY_QUERY) ?: return
        if (query.isBlank()) {
            querySubject.onNext("")
            if (currentState() != State.START && currentState() != State.TYPING) setState(State.START, true)
        } else {
            barViewModel.setQuery(query)
            search(query)
        }
    }

    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {
        savedInstanceState?.getString(KEY_QUERY)?.takeIf { it.isNotBlank() }?.let {
            barViewModel.setQuery(it)
            search(it)
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        if (currentState() != State.START && currentState() != State.TYPING) {
            outState.putString(KEY_QUERY, querySubject.value)
        }
    }

    fun initRecentlyViewedDataSource() {
        horizontalProductListViewModel.showRecentlyViewed()
    }

    /**
     * The results lists' states decide between RESULTS and the no-results states; filter clicks
     * open the sorting and filters of the current results, reset clicks take them away; a tap on a
     * result opens its page.
     */
    fun bind(
        filterableViewModels: Observable<FilterableProductListViewModel>,
        filterClicks: Observable<out Any>,
        resetClicks: Observable<out Any>
    ): Disposable = CompositeDisposable(
        filterableViewModels.switchMap { it.getStateWithCount() }.subscribe { (state, count) ->
            if (currentState() == State.LOADING || currentState() == State.RESULTS) handleListState(state, count)
        },
        filterClicks.withLatestFrom(filterableViewModels.switchMap { it.selection }) { _, selection -> selection }
            .subscribe { navigationRequests.onNext(ContentNavigationRequest(SortingAndFilterListFragment.newInstance(it))) },
        resetClicks.withLatestFrom(filterableViewModels) { _, viewModel -> viewModel }.subscribe { it.clear() },
        filterableViewModels.switchMap { it.navigationRequests() }.subscribe { navigationRequests.onNext(it) }
    )

    /** Back leaves the search for START; on START (or typing) it climbs the category tree. */
    fun onInterceptBackPressed(): Boolean =
        if (currentState() != State.START && currentState() != State.TYPING) {
            reset()
            true
        } else {
            categoryNavigationTreeViewModel.goBack()
        }

    /** A reselected tab returns to START; true when there was something to reset. */
    fun handleReset(): Observable<Boolean> = Observable.fromCallable {
        val wasStarted = currentState() == State.START
        if (!wasStarted) reset()
        !wasStarted
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    private fun search(query: String) {
        analyticsTracker.eventSearchExecuteQuery(query)
        querySubject.onNext(query)
        setState(State.LOADING, true)
        productSelectionSubject.onNext(CategoryProductSelection.rootCategorySelection(query))
    }

    private fun handleListState(state: LoadableProductListViewModel.State, count: Int) {
        when (state) {
            LoadableProductListViewModel.State.RESULTS, LoadableProductListViewModel.State.NO_FILTERED_RESULTS -> {
                resultCount.onNext(count)
                setState(State.RESULTS, true)
            }
            LoadableProductListViewModel.State.NO_RESULTS, LoadableProductListViewModel.State.ERROR -> setState(
                if (userProductListRepository.getProductIds(RoomUserProductInfo.RECENTLY_VIEWED).isEmpty()) State.NO_RESULTS
                else State.NO_RESULTS_RECENTLY_VIEWED, true)
            LoadableProductListViewModel.State.LOADING -> Unit
        }
    }

    private fun reset() {
        querySubject.onNext("")
        setState(State.START, true)
    }

    private fun currentState(): State = stateSubject.value!!.value

    private fun setState(state: State, animated: Boolean) {
        if (currentState() != state) stateSubject.onNext(Change(state, animated))
    }

    companion object {
        private const val KEY_QUERY = "search_query"

        @JvmStatic
        fun bundle(query: String?): Bundle = Bundle().apply { putString(KEY_QUERY, query) }
    }
}
