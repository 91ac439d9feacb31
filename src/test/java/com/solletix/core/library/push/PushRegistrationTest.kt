/*
 * Runs through the app on LocalApi: it launches the app, delivers a new push token to the
 * messaging service, goes through Account and Settings, and flips the notifications switch. The
 * last installations request is then expected to report notifications as disabled and to carry
 * that token.
 */
package com.solletix.core.library.push

import android.view.View
import com.google.gson.JsonParser
import com.solletix.core.R
import com.solletix.core.services.SolletixFirebaseMessagingService
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.idle
import com.solletix.core.util.LocalApi.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    @Test
    fun withNotificationsOffTheNextRegistrationSaysSoWithThePushToken() {
        val api = LocalApi("push_notifications/installations" to "{}")
        val activity = api.launch()
        Robolectric.buildService(SolletixFirebaseMessagingService::class.java).create().get().onNewToken("push-1"); idle()
        activity.window.decorView.tap("Account")
        activity.window.decorView.tap("Settings")
        // A single click on the switch is expected to turn notifications off.
        activity.findViewById<View>(R.id.settings_notifications_switch).performClick(); idle()

        // paths and bodies are indexed alike, so indexOfLast picks the body of the most recent
        // installations request.
        val registration = JsonParser.parseString(api.bodies[api.paths.indexOfLast { it.endsWith("push_notifications/installations") }]).asJsonObject
        assertEquals(false, registration["notifications_enabled"].asBoolean)
        assertEquals("push-1", registration["token"].asString)
    }
}
