/*
 * Holds one product for a card in the lookbook video's drawer. The product info view model is
 * built once. The image and the favourite state are getters, so each read builds fresh streams,
 * and the favourite state is delivered on the main thread. bindView subscribes to card clicks and
 * favourite clicks together and returns one disposable for both. Favourite taps are handled in
 * order through concatMap, each toggle finishing before the next starts, and a failed toggle is
 * swallowed so later taps still work.
 */
package com.solletix.core.viewmodels.lookbooks

import android.content.Context
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datasources.MultipleDetailedProductsDatasource
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.wishlist.UserWishListDataController
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * A product card of the lookbook video's drawer: the product's image, name and price, and its
 * place in the wish list. A tap opens the product page; the favourite button toggles the wish
 * list.
 */
class LookbookVideoProductItemViewModel(
    val product: Product,
    private val imageService: ImageService,
    private val resources: Resources,
    private val mainThread: Scheduler,
    productInfoViewModelFactory: ProductInfoViewModel.Factory,
    private val wishListDataController: UserWishListDataController
) {

    /**
     * Injected; the scheduler is the one bound under the name mainThread. Cards get the services
     * through create.
     */
    class Factory @Inject constructor(
        private val imageService: ImageService,
        private val resources: Resources,
        private val context: Context,
        private val storefrontApiController: StorefrontApiController,
        @param:Named("mainThread") private val mainThread: Scheduler,
        private val productInfoViewModelFactory: ProductInfoViewModel.Factory,
        private val wishListDataController: UserWishListDataController
    ) {
        fun create(product: Product): LookbookVideoProductItemViewModel =
            LookbookVideoProductItemViewModel(product, imageService, resources, mainThread,
                productInfoViewModelFactory, wishListDataController)
    }

    /**
     * Only card clicks in bindView write here, and nothing is replayed to late subscribers.
     */
    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    /**
     * Built once at construction from a stream holding just this product, so the card's info stays
     * fixed for its life.
     */
    val productInfoViewModel: ProductInfoViewModel = productInfoViewModelFactory.create(Observable.just(product))

    /** The product image at the card's image size (96dp wide, the drawer's 200dp high). */
    val image: Observable<ImageService.ProductImageDrawable>
        get() = imageService.productImage(resources, Observable.just(Optional.ofNullable(product.imagePath)),
            Observable.just(intArrayOf(ViewUtils.dpToPx(IMAGE_WIDTH_DP), ViewUtils.dpToPx(IMAGE_HEIGHT_DP))),
            true, ImageService.LOGO)

    /**
     * Each read starts a new observation of the wish list for this product id, switched to the
     * main thread for the view.
     */
    val isFavorite: Observable<Boolean>
        get() = wishListDataController.isInWishList(product.id).observeOn(mainThread)

    /** Card taps open the product page; favourite taps add the product to the wish list or remove it. */
    fun bindView(clicks: Observable<Unit>, favoriteClicks: Observable<Unit>): Disposable = CompositeDisposable(
        clicks.subscribe {
            // The datasource holds only this product, so the request opens a one-product list at
            // index 0.
            navigationRequests.onNext(ProductDetailNavigationRequest(MultipleDetailedProductsDatasource.Spec(listOf(product.id)), 0))
        },
        favoriteClicks.concatMap { wishListDataController.toggle(product).onErrorResumeNext { Observable.empty() } }.subscribe({}, {})
    )

    /**
     * Exposes the subject directly; the drawer merges these streams of its cards.
     */
    fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    private companion object {
        /**
         * Converted to pixels with ViewUtils.dpToPx each time the image is read.
         */
        const val IMAGE_WIDTH_DP = 96
        const val IMAGE_HEIGHT_DP = 200
    }
}
