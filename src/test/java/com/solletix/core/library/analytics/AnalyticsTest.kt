/*
 * Builds a full Analytics over TestApi and a release store configuration whose analytics extension
 * adds a recording tracker, then sends one search event. The store's tracker must be told the
 * storefront and the logged-in state before it gets the event, and Firebase must log the same
 * search. The io scheduler is swapped for trampoline and reset after each test, so every step runs
 * on the test thread.
 */
package com.solletix.core.library.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.solletix.core.extensions.AnalyticsExtension
import com.solletix.core.extensions.AnalyticsExtensionPoint
import com.solletix.core.library.accounts.AccountStore
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.analytics.middleware.AnalyticsService
import com.solletix.core.library.analytics.middleware.AnalyticsStorage
import com.solletix.core.library.analytics.middleware.AnalyticsUploader
import com.solletix.core.library.encryption.AndroidSecurePreferences
import com.solletix.core.library.extensions.Extension
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionPoint
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun theStoresOwnTrackersGetTheAppEventsAfterTheStorefront() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        val api = TestApi("{}")
        val storeTracker = RecordingTracker()
        // Only the members this flow reads are overridden; getExtensions hands out the
        // tracker-adding extension for the analytics point alone and an empty list for any other.
        val store = object : StoreConfiguration(BuildType.RELEASE) {
            override fun getMerchantIdentifier() = "shop"
            override fun getVersionName() = "1.0"
            override fun getEffectiveApiEndpoint() = "https://shop.api.example/v4"
            override fun getAppDisplayName() = "Shop"
            override fun getExtensions(extensionPoint: ExtensionPoint): List<Extension<*>> =
                if (extensionPoint is AnalyticsExtensionPoint) listOf(object : AnalyticsExtension {
                    // Registers the recording tracker with the point, so it receives the calls the
                    // extension manager passes to store trackers.
                    override fun install(extensionPoint: AnalyticsExtensionPoint) = extensionPoint.addTracker(storeTracker.tracker)
                }) else emptyList()
        }
        // The session manager's clock is fixed at 0.
        val dependencies = AnalyticsService.Dependencies(app, Schedulers.trampoline(), store, api.apiService, api.preferences,
            "1.0", "com.example.shop", "1", SessionManager(api.preferences) { 0L }, AppInstanceIdManager(api.preferences))
        val service = AnalyticsService(dependencies, AnalyticsUploader(dependencies), AnalyticsStorage(dependencies))
        val visitorManager = VisitorManager(api.accountManager,
            AccountStore(api.database, AndroidSecurePreferences.create(app, "test.package") { }), api.apiService, Schedulers.trampoline())
        // The account and visitor managers are passed as lambdas; MiddlewareAnalytics rethrows any
        // error, so a failure there fails the test.
        val analytics = Analytics(app, store, api.storefrontApiController, ExtensionManager(store), { api.accountManager },
            { visitorManager }, MiddlewareAnalytics(service) { throw it }, api.performanceTracker, api.preferences)

        analytics.tracker().eventSearchExecuteQuery("boots")

        // Order matters: storefront first, then the logged-in flag, and only then the event.
        assertEquals(listOf("setStorefront", "setIsLoggedIn", "eventSearchExecuteQuery"), storeTracker.calls.map { it.first })
        // nl is the storefront that the api's storefront controller holds.
        assertEquals("nl", (storeTracker.calls[0].second.single() as com.solletix.core.models.settings.Storefront).identifier)
        // No account is signed in, so the flag is false.
        assertEquals(listOf(false), storeTracker.calls[1].second)
        assertEquals(listOf("boots"), storeTracker.calls[2].second)
        // Firebase logs the search query under the event name search.
        assertEquals("search", FirebaseAnalytics.getInstance(app).loggedEvents.last().name)
    }
}
