package com.solletix.core.library.analytics

import android.app.Application
import com.solletix.core.extensions.AnalyticsExtension
import com.solletix.core.extensions.AnalyticsExtensionPoint
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.settings.Storefront
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Provider

/**
 * The app's analytics: one tracker that hands every event to Firebase, to the analytics
 * middleware and to the trackers the store's analytics extensions add. Before handing out the
 * tracker it tells the trackers of the current storefront, visitor and login state.
 */
class Analytics(
    application: Application,
    storeConfiguration: StoreConfiguration,
    private val storefrontApiController: StorefrontApiController,
    extensionManager: ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>,
    private val accountManager: Provider<AccountManager>,
    private val visitorManager: Provider<VisitorManager>,
    middlewareAnalytics: MiddlewareAnalytics,
    performanceTracker: PerformanceTracker,
    preferences: Preferences
) {
    private val multicastTracker = MulticastTracker()

    private var reportedStorefront: Storefront? = null
    private var reportedVisitorId: String? = null
    private var accountSubscription: Disposable? = null

    init {
        multicastTracker.addTracker(FirebaseAnalyticsTracker(application, performanceTracker))
        multicastTracker.addTracker(middlewareAnalytics)
        extensionManager.loadExtensions(object : AnalyticsExtensionPoint {
            override fun addTracker(tracker: AnalyticsTracker) {
                multicastTracker.addTracker(tracker)
            }
        })
    }

    /**
     * The tracker of every app event. The account and visitor managers are first asked for here,
     * not at construction, since they are built on services that take this tracker.
     */
    fun tracker(): AnalyticsTracker {
        updateIdentity()
        return multicastTracker
    }

    private fun updateIdentity() {
        val storefront = storefrontApiController.currentStorefront
        if (storefront != null && storefront !== reportedStorefront) {
            reportedStorefront = storefront
            multicastTracker.setStorefront(storefront)
        }
        val visitorId = visitorManager.get().latestVisitorId
        if (visitorId != reportedVisitorId) {
            reportedVisitorId = visitorId
            multicastTracker.setVisitorId(visitorId)
        }
        if (accountSubscription == null) {
            accountSubscription = accountManager.get().effectiveAccount()
                .subscribe { account -> multicastTracker.setIsLoggedIn(!account.isGuest) }
        }
    }
}
