/*
 * Describes one product of a list. Name and price are read from the Product on each access, the
 * image is loaded for whatever sizes the view reports, and the wish-list state comes live from the
 * data controller. toggleWishList() reads that state once, waits for the toggle to finish, then
 * emits the new state and reports it to analytics. Instances are made through the nested Factory,
 * which also lets Java callers leave out the index.
 */
package com.solletix.core.viewmodels

import android.content.Context
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.wishlist.AnalyticsFavoritesProductInfo
import com.solletix.core.library.wishlist.UserWishListDataController
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.repositories.UserProductListRepository
import io.reactivex.rxjava3.core.Observable
import java.text.NumberFormat
import com.solletix.core.util.Optional
import javax.inject.Inject

/**
 * A product of a product list: its image at the size the view asks for, name and price, and its
 * place in the customer's wish list, which the item can toggle.
 */
class ProductItemViewModel(
    val product: Product,
    val index: Int,
    private val storeConfiguration: StoreConfiguration,
    private val imageService: ImageService,
    val resources: Resources,
    val productInfoViewModelFactory: ProductInfoViewModel.Factory,
    private val userProductListRepository: UserProductListRepository,
    private val storefrontApiController: StorefrontApiController,
    private val context: Context,
    private val analyticsTracker: AnalyticsTracker,
    private val wishListDataController: UserWishListDataController
) {
    /**
     * Runs during construction, after all constructor properties are assigned, so the application
     * component must exist before the first item is made.
     */
    init {
        SolletixApplication.getComponent().inject(this)
    }

    val name: String
        get() = product.name

    /**
     * Recomputed on every read. It is null when the product has no effective price, formatted as
     * currency in the storefront's currency locale when one is set, and otherwise formatted as a
     * plain number in the default locale.
     */
    val price: String?
        get() = product.effectivePrice?.let { value ->
            val locale = storefrontApiController.currentStorefront?.configuration?.currencyLocale
            (if (locale != null) NumberFormat.getCurrencyInstance(locale) else NumberFormat.getNumberInstance()).format(value)
        }

    /** The product image for the sizes the view reports. */
    fun image(sizes: Observable<IntArray>): Observable<ImageService.ProductImageDrawable> =
        imageService.productImage(resources, Observable.just(Optional.ofNullable(product.imagePath)), sizes,
            true, ImageService.LOGO)

    /**
     * Not limited with take(1), so it keeps emitting as the wish list changes.
     */
    fun isInWishList(): Observable<Boolean> = wishListDataController.isInWishList(product.id)

    /** Adds the product to the wish list or removes it, and reports which to analytics. */
    fun toggleWishList(): Observable<Boolean> =
        isInWishList().take(1).flatMap { wasIn ->
            // Waits for the change to finish, so the wish list is read again before the answer
            wishListDataController.toggle(product).ignoreElements().andThen(Observable.just(!wasIn))
        }.doOnNext { added ->
            val info = AnalyticsFavoritesProductInfo.create(product)
            // The flag is the negation of the state read before toggling: a product not yet in the
            // list gives wasIn false, emits true and logs an add.
            if (added) analyticsTracker.eventAddedProductToFavorites(info)
            else analyticsTracker.eventRemovedProductFromFavorites(info)
        }

    class Factory @Inject constructor(
        private val storeConfiguration: StoreConfiguration,
        private val imageService: ImageService,
        private val resources: Resources,
        private val productInfoViewModelFactory: ProductInfoViewModel.Factory,
        private val userProductListRepository: UserProductListRepository,
        private val storefrontApiController: StorefrontApiController,
        private val context: Context,
        private val analyticsTracker: AnalyticsTracker,
        private val wishListDataController: UserWishListDataController
    ) {
        /**
         * Java callers also get create(product), which uses index 0.
         */
        @JvmOverloads
        fun create(product: Product, index: Int = 0): ProductItemViewModel =
            ProductItemViewModel(product, index, storeConfiguration, imageService, resources, productInfoViewModelFactory,
                userProductListRepository, storefrontApiController, context, analyticsTracker, wishListDataController)
    }
}
