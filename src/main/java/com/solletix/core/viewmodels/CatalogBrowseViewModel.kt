package com.solletix.core.viewmodels

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec
import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.cart.CartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The catalog browser of one category: its title, its pages (one per subcategory, from the live
 * spec) and the page selected. Each page that becomes selected is reported to analytics once per
 * selection. The requests of the page shown are its requests.
 */
class CatalogBrowseViewModel(
    private val dependencies: Dependencies,
    val spec: LiveCatalogBrowseSpec
) : FragmentViewModel {
    class Dependencies @Inject constructor(
        val resources: Resources,
        val menuController: CatalogMenuController,
        val analyticsTracker: AnalyticsTracker,
        val liveSpecFactory: LiveCatalogBrowseSpec.Factory,
        val storeTheme: StoreTheme,
        val storeConfiguration: StoreConfiguration
    ) {
        fun create(categoryId: String): CatalogBrowseViewModel =
            CatalogBrowseViewModel(this, liveSpecFactory.create(categoryId))
    }

    private val selectedIndex = BehaviorSubject.createDefault(0)
    private val pageRequests = BehaviorSubject.createDefault(Observable.empty<NavigationRequest>())
    private val cartRequests = PublishSubject.create<NavigationRequest>()

    /** The category's title; empty while the category is not known. */
    val title: Observable<String>
        get() = spec.menuItem.map { it.title }

    val pages: Observable<List<CatalogBrowsePage>>
        get() = spec.pages

    val pageViewModels: Observable<List<CatalogBrowsePageViewModel>>
        get() = pages.map { list -> list.map { CatalogBrowsePageViewModel(it) } }

    fun selectedIndex(): Observable<Int> = selectedIndex.distinctUntilChanged()

    /** The selected page, reported to analytics when it changes. */
    fun selectedPage(): Observable<CatalogBrowsePage> =
        Observable.combineLatest(pages, selectedIndex.distinctUntilChanged()) { list, index -> list to index }
            .flatMap { (list, index) -> list.getOrNull(index)?.let { Observable.just(it) } ?: Observable.empty() }
            .distinctUntilChanged { a, b -> a.id == b.id }
            .doOnNext { dependencies.analyticsTracker.viewCategory(it) }

    fun onPageSelected(index: Int) {
        selectedIndex.onNext(index)
    }

    /** The page now shown asks for navigation through [requests]. */
    fun setPageRequests(requests: Observable<NavigationRequest>) = pageRequests.onNext(requests)

    /** The cart button of the toolbar opens the cart. */
    fun onCartTapped() {
        dependencies.analyticsTracker.eventNavigationBarCartButtonTapped()
        cartRequests.onNext(CartNavigationRequest())
    }

    override fun navigationRequests(): Observable<NavigationRequest> = Observable.merge(cartRequests, pageRequests.switchMap { it })
}
