package com.solletix.core.viewmodels

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datasources.MultipleDetailedProductsDatasource
import com.solletix.core.library.datasources.ProductDatasourceFactory
import com.solletix.core.library.datasources.WrapperDatasource
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.util.Range
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * A horizontal list of products: the first [MAX_ITEMS] products of a datasource, each as a card.
 * Tapping a card is reported to analytics and asks for the product's page.
 */
open class HorizontalProductListViewModel @Inject constructor(
    private val productItemViewModelFactory: ProductItemViewModel.Factory,
    private val productCardItemViewModelFactory: ProductCardItemViewModel.Factory,
    private val productDatasourceFactory: ProductDatasourceFactory,
    private val userProductListRepository: UserProductListRepository,
    val resources: Resources,
    private val analyticsTracker: AnalyticsTracker
) {

    /** Which list is shown ([identifier], e.g. "recommended_products") and the title above it. */
    class ProductListSpec(val identifier: String, val title: String?, val resources: Resources)

    /** Where a list is shown ([location], e.g. "category"), for the list events of analytics. */
    class ProductListAnalyticsContext(val productListSpec: ProductListSpec, val location: String?)

    private val datasources = BehaviorSubject.create<Datasource<Product>>()
    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    /** The products of [spec] are shown from now on; a spec no datasource is made for shows none. */
    fun setDatasourceSpec(spec: ProductDatasourceFactory.Spec) {
        datasources.onNext(productDatasourceFactory.create(spec) ?: EmptyDatasource)
    }

    /** Shows the products the customer viewed last, newest first. */
    fun showRecentlyViewed() {
        setDatasourceSpec(WrapperDatasource.Spec(MultipleDetailedProductsDatasource.Spec(
            userProductListRepository.getProductIds(RoomUserProductInfo.RECENTLY_VIEWED)), false))
    }

    /** The products of the current datasource, up to [MAX_ITEMS]. */
    val products: Observable<List<Product>>
        get() = datasources.switchMap { datasource ->
            Observable.create<List<Product>> { emitter ->
                datasource.fetchObjectsInRange(Range(0, MAX_ITEMS), object : Datasource.DatasourceCallbacks<Product> {
                    override fun onSuccess(totalCount: Int, items: List<Product>) {
                        emitter.onNext(items)
                    }
                })
            }
        }

    /** The cards of the products. */
    val cardViewModels: Observable<List<ProductCardItemViewModel>>
        get() = products.map { list -> list.map { productCardItemViewModelFactory.create(it) } }

    /** The list items of the products, for a list shown in full. */
    val itemViewModels: Observable<List<ProductItemViewModel>>
        get() = products.map { list -> list.map { productItemViewModelFactory.create(it) } }

    fun isEmpty(): Observable<Boolean> = products.map { it.isEmpty() }

    fun onDisplayed(context: ProductListAnalyticsContext) {
        analyticsTracker.eventDidDisplayProductList(context)
    }

    /** Opens the product pages of the list at the tapped product. */
    fun onProductTapped(index: Int, product: Product, context: ProductListAnalyticsContext) {
        analyticsTracker.eventProductListProductTapped(product, context)
        datasources.value?.let { navigationRequests.onNext(ProductDetailNavigationRequest(it.getProductDetailSpec(), index)) }
    }

    fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    private object EmptyDatasource : Datasource<Product> {
        override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<Product>) =
            callbacks.onSuccess(0, emptyList())

        override fun getEstimatedItemCount(callback: Datasource.CountCallback) = callback.onResult(0)

        override fun getProductDetailSpec() = MultipleDetailedProductsDatasource.Spec(emptyList())
    }

    companion object {
        const val MAX_ITEMS = 20
    }
}
