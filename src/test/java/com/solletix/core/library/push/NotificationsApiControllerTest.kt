/*
 * Builds a NotificationsApiController through its Factory over TestApi and checks the device
 * installation registration. A start sends one POST carrying the storefront header, the
 * installation id and the platform, and stores the registration time in preferences. A second
 * start without stop sends nothing more, while stop followed by start registers again with the
 * same installation id.
 */
package com.solletix.core.library.push

import com.google.gson.JsonParser
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.StorefrontScope
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.repositories.TestApi
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import io.reactivex.rxjava3.schedulers.Schedulers
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NotificationsApiControllerTest {

    @Test
    fun startedControllerRegistersTheDeviceInstallationOnceUntilStartedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val api = TestApi("{}")
        // A dynamic proxy for AnalyticsTracker whose methods all return null, so tracking calls
        // have no effect in this test.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        val controller = NotificationsApiController.Factory(
            api.apiService, Schedulers.trampoline(), api.storefrontApiController, api.accountManager, app,
            AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)), api.preferences, tracker, { throw it }
        ).create { 42L }

        controller.start()
        // The second start, without a stop in between, sends no second registration.
        controller.start()

        val registrations = api.requests.filter { it.url.encodedPath == "/v4/push_notifications/installations" }
        val request = registrations.single()
        assertEquals("POST", request.method)
        assertEquals("nl", request.header(StorefrontScope.STOREFRONT_HEADER))
        // The request body is written into an okio Buffer and read back as UTF-8 so it can be
        // parsed as JSON.
        val body = JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonObject
        // The body's installation_id matches the id kept in preferences under KEY_INSTALLATION_ID.
        assertEquals(api.preferences.getString(NotificationsApiController.KEY_INSTALLATION_ID), body["installation_id"].asString)
        assertEquals("android", body["platform"].asString)
        assertEquals(42L, api.preferences.getLong(NotificationsApiController.KEY_REGISTERED_AT, 0L))

        controller.stop()
        controller.start()
        // The count counts every installations request, so 2 means stop followed by start
        // registered once more.
        assertEquals(2, api.requests.count { it.url.encodedPath == "/v4/push_notifications/installations" })
        assertEquals(body["installation_id"].asString, controller.installationId)
    }
}
