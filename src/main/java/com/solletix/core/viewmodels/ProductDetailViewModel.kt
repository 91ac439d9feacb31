/*
 * Runs a product pager over a datasource. configure() makes the datasource once, sets the start
 * page and asks for an estimated count. item() fetches one product per index on demand and caches
 * a subject per index, so later calls share it. title() follows the current index through item()
 * to the product name, and navigationRequests() merges back presses with the navigation of every
 * item model made so far. configure() must run before item(); otherwise item() caches a subject
 * that never receives a value.
 */
package com.solletix.core.viewmodels

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.util.Range
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject
import javax.inject.Inject

/**
 * The product page: a pager over the products of a datasource (a list, the cart, one product),
 * opened at one of them. Each page's view model is made once, when the page first asks for it.
 */
class ProductDetailViewModel @Inject constructor(
    private val resources: Resources,
    private val itemViewModelFactory: ProductDetailItemViewModel.Factory,
    private val productInfoViewModelFactory: ProductInfoViewModel.Factory,
    private val datasourceFactory: DetailedProductDatasourceFactory,
    private val analyticsTracker: AnalyticsTracker,
    private val userProductListRepository: UserProductListRepository
) : FragmentViewModel {

    /**
     * Has no initial value, so itemCount() stays silent until the estimated count or a fetch total
     * arrives; both feed this subject.
     */
    private val count = BehaviorSubject.create<Int>()
    private val currentIndex = BehaviorSubject.create<Int>()
    private val navigation = PublishSubject.create<NavigationRequest>()
    /**
     * A ReplaySubject keeps every item model made so far, so a subscriber that comes late to
     * navigationRequests() still gets their requests.
     */
    private val itemRequests = ReplaySubject.create<ProductDetailItemViewModel>()
    /**
     * Holds one subject per requested index and never removes any, so each index is fetched at
     * most once per page model.
     */
    private val items = HashMap<Int, BehaviorSubject<ProductDetailItemViewModel>>()
    private var datasource: Datasource<ProductPair>? = null
    private var purchaseContext: ProductPurchaseContext? = null

    /** Points the page at the products of spec, starting at initialIndex. Later calls are ignored. */
    fun configure(spec: DetailedProductDatasourceFactory.Spec, initialIndex: Int, purchaseContext: ProductPurchaseContext? = null) {
        if (datasource != null) return
        this.purchaseContext = purchaseContext
        val source = datasourceFactory.create(spec)
        datasource = source
        currentIndex.onNext(initialIndex)
        source.getEstimatedItemCount { count.onNext(it) }
    }

    fun itemCount(): Observable<Int> = count.distinctUntilChanged()

    fun currentIndex(): Observable<Int> = currentIndex.distinctUntilChanged()

    fun onPageSelected(index: Int) {
        currentIndex.onNext(index)
    }

    /** The view model of the product at index; it arrives when the datasource delivers it. */
    fun item(index: Int): Observable<ProductDetailItemViewModel> {
        items[index]?.let { return it }
        val subject = BehaviorSubject.create<ProductDetailItemViewModel>()
        // Stored before the fetch, so a second call for the same index gets this subject and
        // starts no second fetch, even while this one is pending.
        items[index] = subject
        // Range(index, 1) asks for the single product at index; while datasource is null no fetch
        // is made and the cached subject stays empty for good.
        datasource?.fetchObjectsInRange(Range(index, 1), object : Datasource.DatasourceCallbacks<ProductPair> {
            override fun onSuccess(totalCount: Int, items: List<ProductPair>) {
                count.onNext(totalCount)
                // An empty result still updates the count but leaves the subject without a value.
                items.firstOrNull()?.let {
                    val viewModel = itemViewModelFactory.create(it, purchaseContext)
                    subject.onNext(viewModel)
                    itemRequests.onNext(viewModel)
                }
            }
        })
        return subject
    }

    /** The name of the product shown, for the toolbar. */
    fun title(): Observable<String> = currentIndex()
        .switchMap { item(it) }
        .switchMap { productInfoViewModelFactory.create(it.product).productCoreInfoViewModel.name() }

    fun onBackPressed() {
        navigation.onNext(BackRequest.INSTANCE)
    }

    /**
     * flatMap keeps listening to every item model ever made, so a page scrolled away still
     * forwards its navigation requests.
     */
    override fun navigationRequests(): Observable<NavigationRequest> =
        Observable.merge(navigation, itemRequests.flatMap { it.navigationRequests() })
}
