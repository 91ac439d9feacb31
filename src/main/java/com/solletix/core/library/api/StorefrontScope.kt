package com.solletix.core.library.api

import com.solletix.core.jsonmodels.Account_loyalty
import com.solletix.core.jsonmodels.Account_token
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.reactive.helpers.HttpResponseMapper
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.accounts.Token
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import okhttp3.OkHttpClient
import okhttp3.Request
import javax.inject.Inject
import javax.inject.Named

/**
 * The API calls made for the current storefront: each request names the storefront in the
 * [STOREFRONT_HEADER] header. Without a current storefront a request fails with
 * [NoStorefrontException] and is not sent.
 */
open class StorefrontScope(
    httpClient: OkHttpClient,
    apiResources: ApiResources,
    protected val storefrontApiController: StorefrontApiController,
    protected val scheduler: Scheduler,
    protected val crashReporter: CrashReporter,
    protected val performanceTracker: PerformanceTracker
) : ScopeImpl(httpClient, apiResources) {

    override fun prepare(request: Request): Observable<Request> = prepareForStorefront(request)

    /** The request with the current storefront's header. */
    fun prepareForStorefront(request: Request): Observable<Request> = Observable.defer {
        val storefront = storefrontApiController.currentStorefront
            ?: return@defer Observable.error<Request>(NoStorefrontException())
        Observable.just(request.newBuilder().header(STOREFRONT_HEADER, storefront.identifier).build())
    }

    /** Signs in: the API's token for the account the body names (POST `token`). */
    fun getToken(body: Any): Observable<Account_token> = model(apiResources.token(body), Account_token::class.java)

    /** Creates the account and answers its token. */
    fun createAccount(body: Any): Observable<Account_token> = model(apiResources.createAccount(body), Account_token::class.java)

    /** Asks for a mail to choose a new password; answers once the server took it. */
    fun resetPassword(email: String): Observable<Unit> =
        send(apiResources.accountReset(email)).lift(HttpResponseMapper(Unit::class.java) { it.close() })

    /** The loyalty membership of the account the token signs in. */
    fun getLoyalty(token: Token): Observable<Account_loyalty> =
        model(authorized(apiResources.accountLoyalty(), token), Account_loyalty::class.java)

    /** Changes the account the token signs in; answers once the server took it. */
    fun updateAccount(token: Token, body: Any): Observable<Unit> =
        send(authorized(apiResources.updateAccount(body), token)).lift(HttpResponseMapper(Unit::class.java) { it.close() })

    private fun authorized(request: Request, token: Token): Request =
        request.newBuilder().header(SessionScope.AUTHORIZATION_HEADER, "${token.type} ${token.accessToken}").build()

    class NoStorefrontException : IllegalStateException("No current storefront")

    class Factory @Inject constructor(
        private val apiResources: ApiResources,
        private val storefrontApiController: StorefrontApiController,
        @Named("mainThread") private val scheduler: Scheduler,
        private val crashReporter: CrashReporter,
        private val performanceTracker: PerformanceTracker
    ) {
        /** A storefront scope that sends through the global scope's client. */
        fun create(globalScope: GlobalScope): StorefrontScope =
            StorefrontScope(globalScope.client, apiResources, storefrontApiController, scheduler, crashReporter, performanceTracker)
    }

    companion object {
        const val STOREFRONT_HEADER = "X-Storefront"
    }
}
