/*
 * Holds one look of a lookbook for its detail screen. The look is read once from the repository,
 * and an absent look is dropped. That read is replayed to the picture, the product list and the
 * click binding. Products are fetched one at a time in the look's id order, failures are skipped,
 * and each remaining product is wrapped with its position. bind maps product clicks to detail
 * requests over the full id list, and onResume reports a look view.
 */
package com.solletix.core.viewmodels.lookbooks

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datasources.MultipleDetailedProductsDatasource
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.lookbooks.Look
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.viewmodels.ProductItemViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A look of a lookbook: its picture and the products worn in it (those that load). A tap on a
 * product opens the product pages of the look at that product; each visit is reported.
 */
class LookDetailViewModel(
    val lookbookId: Int,
    val lookId: Int,
    val lookIndex: Int,
    lookbookRepository: LookbookRepository,
    private val productRepository: ProductRepository,
    private val lookViewModelFactory: LookDetailItemLookViewModel.Factory,
    private val productItemViewModelFactory: ProductItemViewModel.Factory,
    private val analyticsTracker: AnalyticsTracker,
    val resources: Resources,
    val imageService: ImageService
) : FragmentViewModel {

    /**
     * Holds the shared services, so a screen supplies only the three ids; create passes everything
     * on in constructor order.
     */
    class Factory(
        private val lookbookRepository: LookbookRepository,
        private val productRepository: ProductRepository,
        private val lookViewModelFactory: LookDetailItemLookViewModel.Factory,
        private val productItemViewModelFactory: ProductItemViewModel.Factory,
        private val analyticsTracker: AnalyticsTracker,
        private val resources: Resources,
        private val imageService: ImageService
    ) {
        fun create(lookbookId: Int, lookId: Int, lookIndex: Int): LookDetailViewModel =
            LookDetailViewModel(lookbookId, lookId, lookIndex, lookbookRepository, productRepository,
                lookViewModelFactory, productItemViewModelFactory, analyticsTracker, resources, imageService)
    }

    /**
     * Only bind writes here. A PublishSubject keeps nothing, so requests made before
     * navigationRequests is subscribed are lost.
     */
    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    /**
     * replay(1).autoConnect() subscribes to the repository on the first subscriber and keeps that
     * subscription, so later subscribers get the latest look without a second lookup. Nothing is
     * emitted until a present look arrives.
     */
    private val look: Observable<Look> = lookbookRepository.look(lookbookId, lookId)
        .filter { it.isPresent }
        .map { it.get() }
        .replay(1)
        .autoConnect()

    /**
     * A getter, so each read maps the shared look into a new LookDetailItemLookViewModel.
     */
    val lookViewModel: Observable<LookDetailItemLookViewModel>
        get() = look.map { lookViewModelFactory.create(it) }

    /** The look's products in the look's order, leaving out those that fail to load. */
    val products: Observable<List<ProductItemViewModel>>
        get() = look.switchMap { look ->
            Observable.fromIterable(look.productIds.orEmpty())
                .concatMapMaybe { id ->
                    productRepository.getDetailedProduct(DetailedProduct.Identifier(id)).firstElement().onErrorComplete()
                }
                .toList()
                .toObservable()
        }.map { products -> products.mapIndexed { index, product -> productItemViewModelFactory.create(product, index) } }

    /** A tapped product opens the pages of all the look's products, at the tapped one. */
    fun bind(productClicks: Observable<ProductItemViewModel>): Disposable =
        productClicks.withLatestFrom(look) { item, look -> item to look }
            .subscribe { (item, look) ->
                val ids = look.productIds.orEmpty()
                // The start index is taken from the full id list, not from the loaded products, so
                // skipped products do not shift it. With ids [a, b, c], a tap on c gives index 2.
                // An id missing from the list gives -1 from indexOf, which is raised to 0.
                navigationRequests.onNext(ProductDetailNavigationRequest(
                    MultipleDetailedProductsDatasource.Spec(ids), ids.indexOf(item.product.id).coerceAtLeast(0)))
            }

    /**
     * Runs on every resume, so each return to the screen is reported as a new look view.
     */
    override fun onResume() {
        analyticsTracker.viewLook(lookbookId, lookId)
    }

    /**
     * Exposes the subject directly, so subscribers hear only requests made after they subscribe.
     */
    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests
}
