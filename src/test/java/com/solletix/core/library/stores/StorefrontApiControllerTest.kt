/*
 * Exercises StorefrontApiController against an OkHttp client whose only interceptor answers every
 * call locally. Each test therefore sets the HTTP status and body and can read back the exact
 * requests sent. A storefront is chosen from the "key_storefront" preference or from a forced
 * Bundle and loaded from the storefronts endpoint. It is then named in the header of requests made
 * through a StorefrontScope built on the same GlobalScope. The tests cover a successful load, a
 * forced choice followed by invalidation, and a failing load that must be reported.
 */
package com.solletix.core.library.stores

import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.analytics.PerformanceTracker
import com.solletix.core.library.api.ApiResources
import com.solletix.core.library.api.ApiUrlBuilder
import com.solletix.core.library.api.Endpoints
import com.solletix.core.library.api.GlobalScope
import com.solletix.core.library.api.StorefrontScope
import com.solletix.core.library.preferences.AndroidPreferences
import com.solletix.core.library.preferences.DummyDeveloperPreferences
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.util.CrashReporter
import android.app.Application
import com.google.firebase.perf.metrics.Trace
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorefrontApiControllerTest {

    private val app = RuntimeEnvironment.getApplication()

    private val configuration = TestStoreConfiguration()
    private val apiResources = ApiResources(ApiUrlBuilder(configuration), Endpoints())
    /**
     * Collects every throwable the crash reporter receives; JUnit makes a new test-class instance
     * per test, so the count in the failure test covers that test only.
     */
    private val reported = mutableListOf<Throwable>()
    private val crashReporter = CrashReporter { reported += it }
    private val performanceTracker = object : PerformanceTracker {
        override fun newTrace(traceType: String) = Trace(traceType)
    }
    private val preferences = AndroidPreferences(app, "test.package")

    /** Answers every request locally and records it. */
    private class LocalAnswer(val code: Int, val body: String) : Interceptor {
        val requests = mutableListOf<Request>()
        // Never calls chain.proceed, so no request leaves the process; requests are kept in order,
        // which lets tests check requests[0], requests[1] and the total.
        override fun intercept(chain: Interceptor.Chain): Response {
            requests += chain.request()
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("local").body(body.toResponseBody()).build()
        }
    }

    /**
     * Uses the trampoline scheduler, which runs work on the calling thread, so blockingFirst and
     * test() see results at once; the GlobalScope is returned too so a StorefrontScope can share
     * the same client.
     */
    private fun controller(answer: LocalAnswer): Pair<StorefrontApiController, GlobalScope> {
        val global = GlobalScope(
            OkHttpClient.Builder().addInterceptor(answer).build(), apiResources, configuration,
            DummyDeveloperPreferences(), crashReporter, performanceTracker
        )
        val resources = AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app))
        return StorefrontApiController(global, resources, Schedulers.trampoline(), DummyDeveloperPreferences(), crashReporter, preferences) to global
    }

    @Test
    fun pickedStorefrontIsLoadedAndNamedOnStorefrontRequests() {
        // trimMargin strips the leading "|" on each continued line, leaving one JSON object with
        // the nested layout and the attribute list.
        val answer = LocalAnswer(200, """{"id": "be", "configuration": {"country": "BE", "currency_locale": "nl_BE",
            |"back_in_stock_enabled": true, "appearance_affecting_attributes": ["color"],
            |"layout": {"home_wall": {"gutter_size": 8}}}}""".trimMargin())
        val (controller, global) = controller(answer)
        preferences.putString("key_storefront", "be")

        val storefront = controller.loadStorefront().blockingFirst()

        assertEquals("https://shop.api.example/v4/storefronts/be", answer.requests[0].url.toString())
        assertEquals("be", controller.currentStorefront!!.identifier)
        // The nl_BE locale from the body must resolve to a locale whose currency code is EUR.
        assertEquals("EUR", java.util.Currency.getInstance(storefront.configuration.currencyLocale).currencyCode)
        assertTrue(storefront.configuration.isAttributeAffectingAppearance("color"))
        assertEquals(8.0, storefront.configuration.layout!!.home_wall.gutter_size!!, 0.0)

        // requests of the storefront scope carry the current storefront
        val scope = StorefrontScope.Factory(apiResources, controller, Schedulers.trampoline(), crashReporter, performanceTracker).create(global)
        scope.getCheckoutConfiguration().test()
        // The checkout call is the second request, after the storefront load, hence index 1.
        assertEquals("be", answer.requests[1].header(StorefrontScope.STOREFRONT_HEADER))
    }

    @Test
    fun forcedStorefrontWinsAndInvalidatingStopsStorefrontRequests() {
        val answer = LocalAnswer(200, """{"id": "de"}""")
        val (controller, global) = controller(answer)
        preferences.putString("key_storefront", "be")
        // The forced value in the Bundle ("de") wins over the stored preference ("be"), as the URL
        // check below shows.
        controller.setForcedStorefront(Bundle().apply { putString("key_storefront", "de") })
        controller.setStorefrontPending(true)

        controller.loadStorefront().blockingFirst()
        assertEquals("https://shop.api.example/v4/storefronts/de", answer.requests[0].url.toString())
        // Loading clears the pending flag that was set just before.
        assertTrue(!controller.isStorefrontPending())

        controller.invalidateCurrentStorefront()
        assertNull(controller.currentStorefront)
        val scope = StorefrontScope.Factory(apiResources, controller, Schedulers.trampoline(), crashReporter, performanceTracker).create(global)
        scope.getCheckoutConfiguration().test().assertError(StorefrontScope.NoStorefrontException::class.java)
        // Only the storefront load reached the interceptor: with no current storefront the scope
        // fails with NoStorefrontException before sending anything.
        assertEquals(1, answer.requests.size)
    }

    @Test
    fun failedLoadIsReportedAndKeepsNoStorefront() {
        val (controller, _) = controller(LocalAnswer(503, "{}"))
        preferences.putString("key_storefront", "be")

        // A 503 makes the load emit no value; the failure goes to the crash reporter once instead.
        controller.loadStorefront().test().assertNoValues()

        assertNull(controller.currentStorefront)
        assertEquals(1, reported.size)
    }
}
