/*
 * Checks that the session id changes when the app returns after being away longer than its
 * timeout. The session manager and the preferences are read from the app component's private
 * provider fields, so the test works with the same instances MainActivity uses.
 */
package com.solletix.core.library.analytics

import com.solletix.core.SolletixApplication
import com.solletix.core.activities.MainActivity
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.idle
import com.solletix.core.util.field
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class AnalyticsSessionTest {

    @Test
    fun theSessionRenewsAfterTheAppWasAwayLongerThanItsTimeout() {
        LocalApi()
        val component: Any = SolletixApplication.getComponent()
        // field reads private fields by name, so these strings must match the component's field
        // names exactly.
        val sessions = component.field<Provider<SessionManager>>("sessionManagerProvider").get()
        val preferences = component.field<Provider<Preferences>>("providePreferencesProvider").get()
        val app = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
        val first = sessions.sessionId().blockingFirst()

        app.pause()
        // The app stays away 31 minutes: its pause lies that far back.
        preferences.putLong("session_paused_time_in_millis", System.currentTimeMillis() - 31 * 60 * 1000)
        app.resume(); idle()
        assertNotEquals(first, sessions.sessionId().blockingFirst())
    }
}
