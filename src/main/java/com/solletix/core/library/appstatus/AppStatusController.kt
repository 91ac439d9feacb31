package com.solletix.core.library.appstatus

import android.content.Context
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.preferences.DeveloperPreferences
import com.solletix.core.library.reactive.RxOkHttpWrapper
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import okhttp3.Request
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Knows whether the app can reach its API. A launch that fails asks it whether the failure came
 * from having no connection (nothing answered) or from the server (it answered).
 */
@Singleton
class AppStatusController @Inject constructor(
    private val rxOkHttpWrapper: RxOkHttpWrapper,
    private val storeConfiguration: StoreConfiguration,
    @Named("computation") private val computation: Scheduler,
    @Named("mainThread") private val mainThread: Scheduler,
    private val context: Context,
    private val accountManager: AccountManager,
    private val storefrontApiController: StorefrontApiController,
    private val developerPreferences: DeveloperPreferences
) {
    /**
     * Emits true when the API host answers a HEAD request at all (whatever its status code), false
     * when the request fails.
     */
    fun isApiReachable(): Observable<Boolean> =
        Observable.defer {
            val request = Request.Builder().url(storeConfiguration.effectiveApiEndpoint).head().build()
            rxOkHttpWrapper.call(request)
        }
            .map { response -> response.close(); true }
            .onErrorReturnItem(false)
            .subscribeOn(computation)
            .observeOn(mainThread)
}
