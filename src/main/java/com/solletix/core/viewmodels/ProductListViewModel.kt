package com.solletix.core.viewmodels

import com.solletix.core.SolletixApplication
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.util.Range
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A vertical product list that grows a page at a time as the customer scrolls to its end. A tap
 * on an item opens the product pages of the list at that item.
 */
class ProductListViewModel(
    private val datasource: Datasource<Product>,
    private val itemViewModelFactory: ProductItemViewModel.Factory,
    private val pageLength: Int = ProductSelection.pageLength
) {
    init {
        SolletixApplication.getComponent().inject(this)
    }

    private val loaded = BehaviorSubject.createDefault(emptyList<ProductItemViewModel>())
    private val total = BehaviorSubject.create<Int>()
    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    private var loading = false

    /** The items loaded so far, in list order. */
    val items: Observable<List<ProductItemViewModel>>
        get() = loaded

    /** The number of products in the list, once the first page told it. */
    val totalCount: Observable<Int>
        get() = total

    fun isEmpty(): Observable<Boolean> = total.map { it == 0 }

    /** Loads the next page, unless one is loading or all products are loaded. */
    fun loadNextPage() {
        val current = loaded.value.orEmpty()
        if (loading || total.value?.let { current.size >= it } == true) return
        loading = true
        datasource.fetchObjectsInRange(Range(current.size, pageLength), object : Datasource.DatasourceCallbacks<Product> {
            override fun onSuccess(totalCount: Int, items: List<Product>) {
                loading = false
                val added = items.mapIndexed { i, product -> itemViewModelFactory.create(product, current.size + i) }
                // A page that adds nothing ends the list where it is.
                total.onNext(if (added.isEmpty()) current.size else totalCount)
                loaded.onNext(current + added)
            }
        })
    }

    fun onItemTapped(index: Int) {
        navigationRequests.onNext(ProductDetailNavigationRequest(datasource.getProductDetailSpec(), index))
    }

    fun navigationRequests(): Observable<NavigationRequest> = navigationRequests
}
