/*
 * Holds the current wish list in one replaying subject that every reader shares. refresh fills the
 * subject, and each toggle reads the list again once it completes. wishList starts the first read
 * on demand, and isInWishList derives a per-product flag from the same stream. toggle chooses
 * between removing and adding from the list cached when it is called, then runs the repository
 * call for the account's list id, reports it to the tracker and reads the list again on the main
 * thread. Every repository call is keyed by listId, which uses only the first account value
 * emitted.
 */
package com.solletix.core.library.wishlist

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.encryption.SecurePreferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.repositories.UserWishListRepository
import com.solletix.core.repositories.WishListRepository
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Keeps the shopper's wish list: a signed-in account's list on the server while favourites sync,
 * else the list on the device (the routing is UserWishListRepository's). Every change is tracked
 * and followed by a fresh read of the list.
 */
@Singleton
class DefaultUserWishListDataController @Inject constructor(
    private val accountManager: AccountManager,
    private val repository: UserWishListRepository,
    private val productRepository: ProductRepository,
    @Named("mainThread") private val mainThread: Scheduler,
    private val securePreferences: SecurePreferences,
    private val tracker: AnalyticsTracker,
    private val storeConfiguration: StoreConfiguration,
    private val storefrontApiController: StorefrontApiController
) : UserWishListDataController {

    /**
     * Starts with no value. refresh pushes its results here on the main thread, and each new
     * subscriber gets the latest one at once.
     */
    private val list = BehaviorSubject.create<Optional<WishListRepository.WishList>>()

    override fun wishList(): Observable<Optional<WishListRepository.WishList>> {
        // A read starts only while nothing has arrived yet, so each call made before the first
        // result lands starts another read.
        if (!list.hasValue()) refresh()
        return list
    }

    /**
     * No list, or a list with no items, counts as false. Repeats are dropped, so a refresh that
     * leaves this product's state unchanged emits nothing.
     */
    override fun isInWishList(productId: String): Observable<Boolean> =
        wishList().map { current -> current.valueOrNull?.wishListItems?.any { it.productId == productId } == true }
            .distinctUntilChanged()

    override fun toggle(product: Product): Observable<*> {
        // The choice comes from the list cached when toggle is called, not when the result is
        // subscribed to. With no list cached yet, the product is added.
        val item = list.value?.valueOrNull?.wishListItems?.firstOrNull { it.productId == product.id }
        return listId().flatMap { listId ->
            if (item != null) {
                // Uses the item's own id when it has one, else its product id.
                repository.removeItem(item.id ?: item.productId, listId)
                    .doOnComplete { tracker.eventRemovedProductFromFavorites(AnalyticsFavoritesProductInfo.create(product)) }
            } else {
                repository.addProduct(product.id, listId)
                    .doOnComplete { tracker.eventAddedProductToFavorites(AnalyticsFavoritesProductInfo.create(product)) }
            }
        }.observeOn(mainThread).doOnComplete { refresh() }
    }

    override fun refresh() {
        // A failed read emits nothing, so subscribers keep the previous list.
        listId().flatMap { repository.getItems(it) }
            .observeOn(mainThread)
            .subscribe({ list.onNext(it) }, { })
    }

    /** The account's list on the server for a signed-in account, else none (the device's list). */
    private fun listId(): Observable<String> =
        accountManager.effectiveAccount().take(1).map { account ->
            if (account.isGuest) "" else account.userWishListId ?: ""
        }
}
