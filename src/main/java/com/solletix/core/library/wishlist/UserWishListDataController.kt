package com.solletix.core.library.wishlist

import com.solletix.core.models.catalog.products.Product
import com.solletix.core.repositories.WishListRepository
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * The shopper's wish list (favourites) as the screens use it.
 */
interface UserWishListDataController {
    /** The wish list, again after every change; empty while it could not be read. */
    fun wishList(): Observable<Optional<WishListRepository.WishList>>

    /** Whether the product is in the wish list, again after every change. */
    fun isInWishList(productId: String): Observable<Boolean>

    /** Puts the product in the wish list, or takes it out when it is in it. */
    fun toggle(product: Product): Observable<*>

    /** Reads the wish list again. */
    fun refresh()
}
