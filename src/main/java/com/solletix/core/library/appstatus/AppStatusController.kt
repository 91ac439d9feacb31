package com.solletix.core.library.appstatus

import android.content.Context
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.preferences.DeveloperPreferences
import com.solletix.core.library.reactive.RxOkHttpWrapper
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Holds what the app status check needs (HTTP, API endpoint, account and storefront). No present
 * caller asks it for the status yet.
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
)
