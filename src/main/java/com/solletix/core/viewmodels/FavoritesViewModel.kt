package com.solletix.core.viewmodels

import com.solletix.core.library.resources.Resources
import com.solletix.core.library.util.TopLevelNavigationManager
import com.solletix.core.library.wishlist.DefaultUserWishListDataController
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import com.solletix.core.library.datasources.MultipleDetailedProductsDatasource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The customer's wish list: its products, newest state first from the wish-list controller, an
 * empty state when there are none, removal of a product, and the product pages of the list.
 */
class FavoritesViewModel(
    val resources: Resources,
    private val mainThread: Scheduler,
    private val wishListDataController: DefaultUserWishListDataController,
    val topLevelNavigationManager: TopLevelNavigationManager
) : FragmentViewModel {
    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    /** The products of the wish list; empty while there is no wish list. */
    val products: Observable<List<Product>>
        get() = wishListDataController.wishList()
            .map { wishList -> if (wishList.isPresent) wishList.get().wishListItems.map { it.product } else emptyList() }
            .observeOn(mainThread)

    fun isEmpty(): Observable<Boolean> = products.map { it.isEmpty() }

    /** Loads the wish list again from the server. */
    fun refresh() = wishListDataController.refresh()

    /** Takes [product] out of the wish list. */
    fun remove(product: Product): Observable<*> = wishListDataController.toggle(product)

    /** Opens the product pages of the wish list at [index]. */
    fun onProductTapped(products: List<Product>, index: Int) {
        navigationRequests.onNext(ProductDetailNavigationRequest(MultipleDetailedProductsDatasource.Spec(products.map { it.id }), index))
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    class Factory(
        private val resources: Resources,
        private val mainThread: Scheduler,
        private val wishListDataController: DefaultUserWishListDataController,
        private val topLevelNavigationManager: TopLevelNavigationManager
    ) {
        fun create(): FavoritesViewModel =
            FavoritesViewModel(resources, mainThread, wishListDataController, topLevelNavigationManager)
    }
}
