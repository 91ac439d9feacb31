package com.solletix.core.viewmodels.lookbooks

import com.solletix.core.library.datasources.MultipleDetailedProductsDatasource
import com.solletix.core.library.datasources.ProductDatasourceFactory
import com.solletix.core.library.datasources.WrapperDatasource
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.util.Optional
import com.solletix.core.util.Range
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The product drawer of a lookbook video: the products of the video, loaded once their ids are
 * known, and the card of the product the video shows at the moment.
 */
class LookbookVideoProductDrawerViewModel(
    productIds: Observable<List<String>>,
    private val itemViewModelFactory: LookbookVideoProductItemViewModel.Factory,
    private val productDatasourceFactory: ProductDatasourceFactory
) {

    class Factory @Inject constructor(
        private val itemViewModelFactory: LookbookVideoProductItemViewModel.Factory,
        private val productDatasourceFactory: ProductDatasourceFactory
    ) {
        fun create(productIds: Observable<List<String>>): LookbookVideoProductDrawerViewModel =
            LookbookVideoProductDrawerViewModel(productIds, itemViewModelFactory, productDatasourceFactory)
    }

    private val itemsSubject = BehaviorSubject.create<Map<String, LookbookVideoProductItemViewModel>>()

    /** Loaded once for the first list of ids; the cards stay for the life of the drawer. */
    val items: Observable<Map<String, LookbookVideoProductItemViewModel>> = productIds
        .take(1)
        .switchMap { loadProducts(it) }
        .map { products -> products.associate { it.id to itemViewModelFactory.create(it) } }
        .doOnNext { itemsSubject.onNext(it) }
        .replay(1)
        .autoConnect()

    /** The card of [visibleProduct] once it is loaded; empty while no product is shown. */
    fun item(visibleProduct: Observable<Optional<String>>): Observable<Optional<LookbookVideoProductItemViewModel>> =
        Observable.combineLatest(visibleProduct, items) { id, cards -> id.map { cards[it] } }

    fun navigationRequests(): Observable<NavigationRequest> =
        itemsSubject.switchMap { cards -> Observable.merge(cards.values.map { it.navigationRequests() }) }

    private fun loadProducts(ids: List<String>): Observable<List<Product>> = Observable.create { emitter ->
        val datasource = productDatasourceFactory.create(
            WrapperDatasource.Spec(MultipleDetailedProductsDatasource.Spec(ids), false))
        if (datasource == null) {
            emitter.onComplete()
            return@create
        }
        datasource.fetchObjectsInRange(Range(0, ids.size), object : Datasource.DatasourceCallbacks<Product> {
            override fun onSuccess(totalCount: Int, items: List<Product>) {
                emitter.onNext(items)
                emitter.onComplete()
            }
        })
    }
}
