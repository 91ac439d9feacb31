/*
 * Sends a storefront, a campaign link, two events and a visitor id through MiddlewareAnalytics,
 * and checks the single upload to /v4/events. The storefront id, the utm parameters and the
 * visitor id sit at the top of the body, and the events follow in a list in the order sent.
 * Although v-1 is set after the search, the one body holds both events and v-1. The io scheduler
 * is swapped for trampoline and reset afterwards, so the upload has happened before the requests
 * are read.
 */
package com.solletix.core.library.analytics

import com.google.gson.JsonParser
import com.solletix.core.library.analytics.middleware.AnalyticsService
import com.solletix.core.library.analytics.middleware.AnalyticsStorage
import com.solletix.core.library.analytics.middleware.AnalyticsUploader
import com.solletix.core.models.settings.Storefront
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MiddlewareAnalyticsTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun appEventsAreUploadedWithTheStorefrontAndVisitorOfTheSession() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val api = TestApi("{}")
        val dependencies = AnalyticsService.Dependencies(
            RuntimeEnvironment.getApplication(), Schedulers.trampoline(), api.configuration, api.apiService,
            api.preferences, "2.1", "com.example.shop", "21", SessionManager(api.preferences) { 0L },
            AppInstanceIdManager(api.preferences))
        val service = AnalyticsService(dependencies, AnalyticsUploader(dependencies), AnalyticsStorage(dependencies))
        // Errors are rethrown, so a failure inside the middleware fails the test.
        val middleware = MiddlewareAnalytics(service) { throw it }

        middleware.setStorefront(Storefront("nl", Storefront.Configuration("NL", Locale("nl", "NL"), false, emptySet(), null)))
        // Only utm_source and utm_campaign are in the link; they come back as mail and spring.
        middleware.setCampaignTrackingParametersFor("https://shop.example/x?utm_source=mail&utm_campaign=spring")
        middleware.eventSearchExecuteQuery("boots")
        middleware.setVisitorId("v-1")
        middleware.eventCheckoutAbandoned()

        // single fails if the events were uploaded more than once or not at all.
        val sent = api.requests.single { it.url.encodedPath == "/v4/events" }
        // The request body is written into an okio Buffer so it can be read as UTF-8 JSON.
        val body = JsonParser.parseString(Buffer().also { sent.body!!.writeTo(it) }.readUtf8()).asJsonObject
        assertEquals("nl", body["storefront_id"].asString)
        assertEquals("v-1", body["visitor_id"].asString)
        assertEquals("mail", body["utm_source"].asString)
        assertEquals("spring", body["utm_campaign"].asString)
        val events = body["events"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("search", "checkout_abandoned"), events.map { it["event"].asString })
        assertEquals("boots", events[0]["search_term"].asString)
    }
}
