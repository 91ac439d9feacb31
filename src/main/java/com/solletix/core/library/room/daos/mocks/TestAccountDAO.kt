/*
 * Keeps accounts in a plain list and answers RoomAccountDAO calls from it. There is no persistence
 * and no change notification.
 */
package com.solletix.core.library.room.daos.mocks

import com.solletix.core.library.room.daos.RoomAccountDAO
import com.solletix.core.library.room.entities.account.RoomAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class TestAccountDAO
    : RoomAccountDAO {

    var accounts = ArrayList<RoomAccount>()

    override fun find(primaryKey: String): RoomAccount {
        // With no match, the !! throws a NullPointerException instead of returning null.
        return accounts.firstOrNull() { it.primaryKey == primaryKey }!!
    }

    override fun findActive(storefrontIdentifier: String): RoomAccount {
        return accounts.firstOrNull() { it.storefrontIdentifier == storefrontIdentifier && it.isActive }!!
    }

    override fun getAllAccounts(): List<RoomAccount> {
        // Returns the live list, so callers see any later changes made through this object.
        return accounts
    }

    override fun getAllAccountsByStorefrontId(storefrontIdentifier: String): List<RoomAccount> {
        return accounts.filter { it.storefrontIdentifier == storefrontIdentifier }
    }

    override fun getAllAccountsAsObservable(): Observable<List<RoomAccount>> {
        // Emits the list once and completes. Later inserts and deletes are not emitted.
        return Observable.just(accounts)
    }

    override fun insertAllSynchronized(vararg roomAccount: RoomAccount) {
        accounts.addAll(roomAccount)
    }

    override fun deleteCompletable(roomAccount: RoomAccount): Completable {
        accounts.remove(roomAccount)
        return TestCompletable()
    }

    override fun delete(roomAccount: RoomAccount): Int {
        accounts.remove(roomAccount)
        // Always returns 0, whether or not an account was removed.
        return 0
    }

    override fun updateItem(roomAccount: RoomAccount) {
        // Replaces the first account with the same primary key and appends the new one at the end.
        // If there is no match, it simply adds the account.
        accounts.firstOrNull() { it.primaryKey == roomAccount.primaryKey }?.let { accounts.remove(it) }
        accounts.add(roomAccount)
    }
}
