/*
 * Every call first resolves a wish-list id with listId(), then makes the matching session request
 * with it and delivers the result on the main-thread scheduler. When no id can be found the stream
 * just completes: no request is sent, and getItems turns that into an empty Optional.
 */
package com.solletix.core.repositories

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The wish list kept on the server for the account. Without a list id the account's own wish
 * list is used; an account without one has no list.
 */
@Singleton
class RemoteWishListRepository @Inject constructor(
    private val apiService: ApiService,
    private val productParser: ProductParser,
    private val accountManager: AccountManager,
    @Named("mainThread") private val mainThread: Scheduler
) : WishListRepository() {

    override fun addProduct(productId: String, listId: String?): Observable<*> =
        listId(listId).flatMap { apiService.session.addWishListItem(it, productId) }.observeOn(mainThread)

    override fun removeItem(itemId: String, listId: String?): Observable<*> =
        listId(listId).flatMap { apiService.session.removeWishListItem(it, itemId) }.observeOn(mainThread)

    override fun getItems(listId: String?): Observable<Optional<WishList>> =
        listId(listId).flatMap { apiService.session.getWishList(it) }
            .observeOn(mainThread)
            .map { Optional.of(parseWishList(productParser, it)) }
            .defaultIfEmpty(Optional.empty())

    /**
     * An empty id counts as missing, both as the argument and on the account. take(1) reads only
     * the account current at subscription. For example, an account whose wish-list id is empty
     * yields Maybe.empty, so nothing is emitted.
     */
    private fun listId(listId: String?): Observable<String> =
        if (!listId.isNullOrEmpty()) Observable.just(listId)
        else accountManager.effectiveAccount().take(1).flatMapMaybe { account ->
            account.userWishListId?.takeIf { it.isNotEmpty() }?.let { Maybe.just(it) }
                ?: Maybe.empty()
        }
}
