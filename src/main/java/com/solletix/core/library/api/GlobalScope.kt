package com.solletix.core.library.api

import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.preferences.DeveloperPreferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import okhttp3.OkHttpClient
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The API calls that need neither a storefront nor a session, e.g. the storefront list. The
 * storefront and session scopes send their requests through this scope's HTTP client.
 */
@Singleton
class GlobalScope @Inject constructor(
    httpClient: OkHttpClient,
    apiResources: ApiResources,
    val storeConfiguration: StoreConfiguration,
    val developerPreferences: DeveloperPreferences,
    val crashReporter: CrashReporter,
    val performanceTracker: PerformanceTracker
) : ScopeImpl(httpClient, apiResources) {

    /** The client the scopes built on this one send through. */
    val client: OkHttpClient
        get() = httpClient
}
