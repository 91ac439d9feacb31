/*
 * Declares blocking lookups of single accounts and of account lists, an Observable of all
 * accounts, and insert, update and delete calls. Delete comes in two forms: a blocking one that
 * returns the removed row count and a Completable one.
 */
package com.solletix.core.library.room.daos

import com.solletix.core.library.room.entities.account.RoomAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The accounts known on this device, at most one of them active per storefront.
 */
interface RoomAccountDAO {
    fun find(primaryKey: String): RoomAccount?

    fun findActive(storefrontIdentifier: String): RoomAccount?

    fun getAllAccounts(): List<RoomAccount>

    fun getAllAccountsByStorefrontId(storefrontIdentifier: String): List<RoomAccount>

    fun getAllAccountsAsObservable(): Observable<List<RoomAccount>>

    fun insertAllSynchronized(vararg roomAccount: RoomAccount)

    fun deleteCompletable(roomAccount: RoomAccount): Completable

    fun delete(roomAccount: RoomAccount): Int

    fun updateItem(roomAccount: RoomAccount)
}
