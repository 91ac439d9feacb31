/*
 * Checks that the tracker a view receives from the app component passes app events on to Firebase
 * Analytics, by reading the last entry in loggedEvents after one checkout event.
 */
package com.solletix.core.library.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.solletix.core.views.PopoverView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsFanOutTest {
    @Test
    fun theComponentsTrackerHandsAppEventsToFirebase() {
        val app = RuntimeEnvironment.getApplication()
        // A view gets the tracker the component builds from the app's Analytics
        val tracker = PopoverView(app, Robolectric.buildAttributeSet().build()).analyticsTracker
        tracker.eventProceedToCheckout()
        assertEquals("cart_proceed_to_checkout", FirebaseAnalytics.getInstance(app).loggedEvents.last().name)
    }
}
