/*
 * Routes wish list reads and writes to the remote or local repository on every call, so a change
 * to the sync flag takes effect for the next call.
 */
package com.solletix.core.repositories

import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserWishListRepository @Inject constructor(
    var localWishListRepository: LocalWishListRepository,
    var remoteWishListRepository: RemoteWishListRepository,
    var storeConfiguration: StoreConfiguration,
    var cashReporter: CrashReporter
) : WishListRepository() {

    /**
     * Errors are reported and replaced by Optional.empty(), so reading never fails.
     */
    override fun getItems(listId: String?): Observable<Optional<WishList>> {
        return repository(listId).getItems(listId)
            .onErrorReturn { cashReporter.reportNonFatal(it) ; Optional.empty() }
    }

    /**
     * Here the error is reported and still passed on, so callers must handle onError.
     */
    override fun addProduct(productId: String, listId: String?): Observable<*> {
        return repository(listId).addProduct(productId, listId)
            .doOnError { cashReporter.reportNonFatal(it) }
    }

    override fun removeItem(itemId: String, listId: String?): Observable<*> {
        return repository(listId).removeItem(itemId, listId)
            .doOnError { cashReporter.reportNonFatal(it) }
    }

    // The remote list is only used for a named list when favorites sync is enabled
    private fun repository(listId: String?): WishListRepository {
        // A null or empty listId always goes to the local repository, whatever the flag.
        return if (!listId.isNullOrEmpty() && storeConfiguration.isFavoritesSyncFeatureEnabled()) {
            remoteWishListRepository
        } else {
            localWishListRepository
        }
    }
}
