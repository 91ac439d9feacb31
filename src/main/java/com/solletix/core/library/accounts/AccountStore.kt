package com.solletix.core.library.accounts

import com.google.gson.Gson
import com.solletix.core.library.encryption.SecurePreferences
import com.solletix.core.library.room.Database
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.library.room.entities.account.RoomToken
import com.solletix.core.models.accounts.Account
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The accounts known on this device. The rows live in the database; an account's token is kept
 * apart, encrypted in the secure preferences, and is never written to the database.
 */
@Singleton
class AccountStore @Inject constructor(
    private val database: Database,
    private val securePreferences: SecurePreferences
) {
    private val gson = Gson()

    fun account(accountId: Account.AccountId): RoomAccount? =
        database.accountDao().getAllAccounts()
            .firstOrNull { it.primaryKey == accountId.primaryKeyFromAccountId() }
            ?.let { withToken(it) }

    /** The active account of a storefront, if any. */
    fun activeAccount(storefrontIdentifier: String): RoomAccount? =
        database.accountDao().getAllAccountsByStorefrontId(storefrontIdentifier)
            .firstOrNull { it.isActive }
            ?.let { withToken(it) }

    fun allAccounts(): List<RoomAccount> = database.accountDao().getAllAccounts().map { withToken(it) }

    /** Inserts the account, or replaces the stored one with the same key. */
    fun save(account: RoomAccount) {
        val tokenKey = tokenKey(account.primaryKey)
        securePreferences.putString(tokenKey, account.roomToken?.let { gson.toJson(it) })
        val row = account.copy(roomToken = null)
        val dao = database.accountDao()
        if (dao.getAllAccounts().any { it.primaryKey == account.primaryKey }) {
            dao.updateItem(row)
        } else {
            dao.insertAllSynchronized(row)
        }
    }

    /**
     * Makes the account the only active one of its storefront; an account not stored yet is
     * stored.
     */
    fun activate(account: RoomAccount) {
        database.accountDao().getAllAccountsByStorefrontId(account.id.storefrontIdentifier)
            .filter { it.isActive && it.primaryKey != account.primaryKey }
            .forEach { database.accountDao().updateItem(it.updateIsActive(false)) }
        save(account.updateIsActive(true))
    }

    fun delete(account: RoomAccount) {
        securePreferences.putString(tokenKey(account.primaryKey), null)
        database.accountDao().delete(account.copy(roomToken = null))
    }

    private fun withToken(row: RoomAccount): RoomAccount =
        row.copy(roomToken = securePreferences.getString(tokenKey(row.primaryKey))?.let {
            gson.fromJson(it, RoomToken::class.java)
        })

    private fun tokenKey(primaryKey: String) = "key_account_token_$primaryKey"
}
