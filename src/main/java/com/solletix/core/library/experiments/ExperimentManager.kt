package com.solletix.core.library.experiments

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.preferences.DeveloperPreferences
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.util.SystemUtilProvider
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Holds what the app's experiments need (API, storefront, app version, tracker, preferences).
 * No present caller asks it for an experiment yet.
 */
@Singleton
class ExperimentManager @Inject constructor(
    private val storeConfiguration: StoreConfiguration,
    private val apiService: ApiService,
    private val storefrontApiController: StorefrontApiController,
    private val systemUtilProvider: SystemUtilProvider,
    @Named("packageVersionName") private val versionName: String,
    private val analyticsTracker: AnalyticsTracker,
    private val preferences: Preferences,
    private val developerPreferences: DeveloperPreferences
)
