package com.solletix.core.library.datacore

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Completable
import okhttp3.OkHttpClient
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Clears the app's caches (the HTTP cache and the parsed entities) at the next launch once a
 * clear was asked for, e.g. after the storefront changed.
 */
@Singleton
class CacheController @Inject constructor(
    private val dataCore: DataCore,
    private val catalogMenuController: CatalogMenuController,
    private val cartCoordinatorFactory: CartCoordinator.Factory,
    private val httpClient: OkHttpClient,
    private val crashReporter: CrashReporter
) {
    private var clearOnLaunch = false

    fun forceCacheClearOnLaunch() {
        clearOnLaunch = true
    }

    fun isCacheClearPending(): Boolean = clearOnLaunch

    /**
     * Clears the caches when a clear is pending, then completes. A failing HTTP cache eviction is
     * reported and does not stop the launch.
     */
    fun clearCacheIfNeeded(): Completable = Completable.fromAction {
        if (clearOnLaunch) {
            clearOnLaunch = false
            dataCore.clear()
            try {
                httpClient.cache?.evictAll()
            } catch (e: Exception) {
                crashReporter.reportNonFatal(e)
            }
        }
    }
}
