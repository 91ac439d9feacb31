/*
 * Tests AnalyticsService end to end against TestApi, with both the service scheduler and the
 * RxJava io scheduler made trampoline. That way uploads run on the test thread before the next
 * assertion. The service, AnalyticsUploader and AnalyticsStorage all share one Dependencies
 * bundle. Tracked events wait until the metadata holds a storefront and a visitor id, then go out
 * together as one POST to /v4/events. A refused upload leaves them in storage.
 */
package com.solletix.core.library.analytics.middleware

import com.google.gson.JsonParser
import com.solletix.core.library.analytics.AppInstanceIdManager
import com.solletix.core.library.analytics.SessionManager
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsServiceTest {

    @Before
    fun setUp() {
        // Work the service schedules on io then runs at once, so assertions right after track or
        // uploadEvents already see the requests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting removes the handler so other tests get the normal schedulers.
        RxJavaPlugins.reset()
    }

    /**
     * The session clock always returns 0, and the build number 21 given here comes back as
     * app_build in the payload.
     */
    private fun dependencies(api: TestApi) = AnalyticsService.Dependencies(
        RuntimeEnvironment.getApplication(), Schedulers.trampoline(), api.configuration, api.apiService,
        api.preferences, "2.1", "com.example.shop", "21", SessionManager(api.preferences) { 0L },
        AppInstanceIdManager(api.preferences))

    private fun service(dependencies: AnalyticsService.Dependencies) =
        AnalyticsService(dependencies, AnalyticsUploader(dependencies), AnalyticsStorage(dependencies))

    @Test
    fun eventsWaitForTheVisitorThenGoOutInOnePayload() {
        val api = TestApi("{}")
        val service = service(dependencies(api))
        service.track(AnalyticsEvent.createEvent("e1", AnalyticsEvent.Event.ADD_TO_CART).addParam(AnalyticsEvent.Param.ITEM_ID, "sku-1"))
        service.track(AnalyticsEvent.createEvent("e2", AnalyticsEvent.Event.VIEW_CART).addParam(AnalyticsEvent.Param.VALUE, 12.5))
        // With no visitor id yet, no upload is attempted, even though two events are stored.
        assertTrue(api.paths.none { it.endsWith("/events") })

        // Setting storefront and visitor ids completes the required metadata; uploadEvents then
        // sends both stored events in the order they were tracked.
        service.updateMetadata { it.copy(storefrontId = "nl", visitorId = "v-1") }
        service.uploadEvents().blockingAwait()

        val sent = api.requests.single { it.url.encodedPath == "/v4/events" }
        assertEquals("POST", sent.method)
        val body = JsonParser.parseString(Buffer().also { sent.body!!.writeTo(it) }.readUtf8()).asJsonObject
        assertEquals("shop", body["merchant_id"].asString)
        assertEquals("v-1", body["visitor_id"].asString)
        assertEquals(21, body["app_build"].asInt)
        assertEquals("android", body["device_os"].asString)
        assertTrue(body["session_id"].asString.isNotEmpty())
        val events = body["events"].asJsonArray
        assertEquals(listOf("add_to_cart", "view_cart"), events.map { it.asJsonObject["event"].asString })
        assertEquals("sku-1", events[0].asJsonObject["item_id"].asString)

        // A second run makes no request, so the sent events do not go out again.
        service.uploadEvents().blockingAwait()
        assertEquals(1, api.paths.count { it.endsWith("/events") })
    }

    @Test
    fun refusedUploadKeepsTheEventsForTheNextRun() {
        // TestApi answers /v4/events with status 500 and an empty body.
        val api = TestApi("{}", byPath = mapOf("/v4/events" to (500 to "")))
        val dependencies = dependencies(api)
        val service = service(dependencies)
        service.updateMetadata { it.copy(storefrontId = "nl", visitorId = "v-1") }
        // With the metadata already complete, track alone triggers an upload attempt, as the count
        // below shows.
        service.track(AnalyticsEvent.createEvent("e1", AnalyticsEvent.Event.SEARCH).addParam(AnalyticsEvent.Param.SEARCH_TERM, "boots"))

        assertEquals(1, api.paths.count { it.endsWith("/events") })
        // A fresh AnalyticsStorage over the same dependencies still reads the event back with its
        // id and params after the failed upload.
        val kept = AnalyticsStorage(dependencies).events().single()
        assertEquals("e1", kept.id)
        assertEquals("boots", kept.params[AnalyticsEvent.Param.SEARCH_TERM])
    }
}
