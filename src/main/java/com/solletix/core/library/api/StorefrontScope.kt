package com.solletix.core.library.api

import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.stores.StorefrontApiController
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
