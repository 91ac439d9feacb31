package com.solletix.core.library.accounts

import com.solletix.core.jsonmodels.Account_token
import com.solletix.core.library.api.ApiUrlBuilder
import com.solletix.core.library.api.Endpoints
import com.solletix.core.library.api.GlobalScope
import com.solletix.core.library.api.StorefrontScope
import com.solletix.core.library.encryption.SecurePreferences
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.util.ProfileImageManager
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.accounts.CreateAccount
import com.solletix.core.models.accounts.SsoMethod
import com.solletix.core.models.accounts.Token
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.SystemUtilProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Keeps the accounts of the device and says which one is in effect: the active account of the
 * current storefront, or a guest account of that storefront when none is active.
 */
@Singleton
class AccountManager @Inject constructor(
    private val accountStore: AccountStore,
    private val globalScope: GlobalScope,
    private val storefrontScopeFactory: StorefrontScope.Factory,
    private val storefrontApiController: StorefrontApiController,
    private val storeConfiguration: StoreConfiguration,
    @Named("mainThread") private val scheduler: Scheduler,
    private val securePreferences: SecurePreferences,
    private val systemUtilProvider: SystemUtilProvider,
    private val crashReporter: CrashReporter,
    private val preferences: Preferences,
    private val profileImageManager: ProfileImageManager
) {
    /** Ticks whenever this manager changed a stored account. */
    private val changes = BehaviorSubject.createDefault(Unit)

    private var sessionDisposable: Disposable? = null

    private val storefrontScope = storefrontScopeFactory.create(globalScope)

    /**
     * The account in effect, again after every change of it. Nothing is emitted while there is no
     * current storefront.
     */
    fun effectiveAccount(): Observable<Account> =
        changes.flatMapMaybe { Maybe.fromCallable<Account> { currentAccount() } }
            .distinctUntilChanged { a, b -> a == b }

    fun updateCartId(accountId: Account.AccountId, cartId: String?) {
        update(accountId) { it.updateCartId(cartId) }
    }

    fun updateVisitorId(accountId: Account.AccountId, visitorId: String?) {
        update(accountId) { it.updateVisitorId(visitorId) }
    }

    /**
     * Signs the account out: its token is dropped, it is no longer active, and the storefront's
     * guest account is in effect. The profile image goes with it.
     */
    fun logout(accountId: Account.AccountId) {
        accountStore.account(accountId)?.let { accountStore.save(it.resetToken().updateIsActive(false)) }
        val guestId = Account.AccountId(accountId.storefrontIdentifier, null)
        accountStore.activate(accountStore.account(guestId) ?: RoomAccount.createAccountStub(guestId))
        profileImageManager.deleteProfileImage()
        changes.onNext(Unit)
    }

    /**
     * While the session runs, an account in effect whose token has expired is signed out.
     */
    fun startSession() {
        if (sessionDisposable != null) return
        sessionDisposable = effectiveAccount()
            .observeOn(scheduler)
            .subscribe({ account ->
                val expiresAt = account.token?.expiresAt
                if (!account.isGuest && expiresAt != null && expiresAt <= systemUtilProvider.currentTimeMillis()) {
                    logout(account.id)
                }
            }, { crashReporter.reportNonFatal(it) })
    }

    fun pauseSession() {
        sessionDisposable?.dispose()
        sessionDisposable = null
    }

    /**
     * Removes the accounts of storefronts the API no longer lists. A failed request changes
     * nothing and is reported.
     */
    fun checkAccountUpdatesOnLaunch(): Observable<Unit> =
        globalScope.getStorefronts()
            .observeOn(scheduler)
            .map { storefronts ->
                val known = storefronts.storefronts.orEmpty().map { it.id }.toSet()
                accountStore.allAccounts()
                    .filter { it.id.storefrontIdentifier !in known }
                    .forEach { accountStore.delete(it) }
                changes.onNext(Unit)
            }
            .doOnError { crashReporter.reportNonFatal(it) }
            .onErrorResumeNext { Observable.empty() }

    /**
     * Signs in with e-mail and password: the account becomes the active one of the current
     * storefront.
     */
    fun login(email: String, password: String): Observable<Account> =
        signIn(email) { storefrontScope.getToken(mapOf("email" to email, "password" to password)) }

    /** Creates the account and signs it in, as [login] does. */
    fun createAccount(account: CreateAccount): Observable<Account> =
        signIn(account.email) {
            storefrontScope.createAccount(mapOf("first_name" to account.firstName, "last_name" to account.lastName,
                "email" to account.email, "password" to account.password, "marketing_opt_in" to account.marketingOptIn,
                "custom" to account.custom))
        }

    /** Activates the account with the code it was sent and signs it in, as [login] does. */
    fun activate(email: String, code: String): Observable<Account> =
        signIn(email) { storefrontScope.getToken(mapOf("email" to email, "activation_code" to code)) }

    /** Asks for a mail that lets the owner of the address choose a new password. */
    fun recoverPassword(email: String): Completable =
        inCurrentStorefront { storefrontScope.resetPassword(email).singleOrError() }
            .ignoreElements()

    /**
     * Changes the signed-in account's details (by form key); a guest has none to change, and
     * without a current storefront there is no account.
     */
    fun updateAccount(values: Map<String, Any>): Completable =
        effectiveAccount().firstOrError().flatMapCompletable { account ->
            val token = account.token
            if (account.isGuest || token == null) {
                Completable.error(IllegalStateException("Only a signed-in account can be changed"))
            } else {
                storefrontScope.updateAccount(token, values).ignoreElements()
            }
        }

    /** The address that signs in through the single sign-on method, on the API's auth endpoint. */
    fun socialLoginUrl(method: SsoMethod): Observable<String> =
        Observable.fromCallable { ApiUrlBuilder(storeConfiguration).url(Endpoints().auth(method.id)).toString() }

    private fun <T : Any> inCurrentStorefront(call: (String) -> Single<T>): Observable<T> =
        Single.defer {
            val storefront = storefrontApiController.currentStorefront
                ?: return@defer Single.error<T>(IllegalStateException("No current storefront"))
            call(storefront.identifier)
        }.toObservable().observeOn(scheduler)

    /**
     * The token the API answers [request] with signs the account of [handle] in; its loyalty
     * membership is then asked for (a failed request leaves the account without one and is reported).
     */
    private fun signIn(handle: String, request: () -> Observable<Account_token>): Observable<Account> =
        inCurrentStorefront { storefrontId ->
            request().singleOrError().flatMap { answer ->
                val token = Token(answer.access_token, answer.refresh_token, answer.token_type,
                    answer.expires_in?.let { it * 1000 }, null, systemUtilProvider)
                val account = signedIn(storefrontId, handle, token)
                storefrontScope.getLoyalty(token).singleOrError()
                    .map<Account> { loyalty ->
                        account.updateLoyaltyInfo(loyalty)
                            .updateMembershipBarCode(loyalty.membership_barcode?.value)
                            .updateMembershipBarCodeType(loyalty.membership_barcode?.type)
                            .also { accountStore.save(it); changes.onNext(Unit) }
                    }
                    .onErrorReturn { crashReporter.reportNonFatal(it); account }
            }
        }

    private fun signedIn(storefrontId: String, handle: String, token: Token): RoomAccount {
        val accountId = Account.AccountId(storefrontId, handle)
        val account = (accountStore.account(accountId) ?: RoomAccount.createAccountStub(accountId))
            .updateToken(token)
            .updateIsActive(true)
        accountStore.activate(account)
        changes.onNext(Unit)
        return account
    }

    private fun currentAccount(): Account? {
        val storefront = storefrontApiController.currentStorefront ?: return null
        return accountStore.activeAccount(storefront.identifier) ?: run {
            val guestId = Account.AccountId(storefront.identifier, null)
            val guest = (accountStore.account(guestId) ?: RoomAccount.createAccountStub(guestId)).updateIsActive(true)
            accountStore.activate(guest)
            guest
        }
    }

    private fun update(accountId: Account.AccountId, change: (RoomAccount) -> RoomAccount) {
        val account = accountStore.account(accountId) ?: RoomAccount.createAccountStub(accountId)
        accountStore.save(change(account))
        changes.onNext(Unit)
    }
}
