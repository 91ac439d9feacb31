// Stand-in for the account sign-in service (logging in, creating, activating and changing accounts,
// password recovery), which is not rebuilt: every call answers that the service is unavailable.
package com.solletix.core.library.accounts

import com.solletix.core.models.accounts.CreateAccount
import com.solletix.core.models.accounts.Token
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

object SignInService {

    class UnavailableException : IllegalStateException("The sign-in service is not available")

    fun logIn(storefrontIdentifier: String, email: String, password: String): Single<Token> =
        Single.error(UnavailableException())

    fun createAccount(storefrontIdentifier: String, account: CreateAccount): Single<Token> =
        Single.error(UnavailableException())

    fun activate(storefrontIdentifier: String, email: String, code: String): Single<Token> =
        Single.error(UnavailableException())

    fun recoverPassword(storefrontIdentifier: String, email: String): Completable =
        Completable.error(UnavailableException())

    fun updateAccount(storefrontIdentifier: String, token: Token, values: Map<String, Any>): Completable =
        Completable.error(UnavailableException())
}
