/*
 * Tests Tracker.create and TrackerWrapper under Robolectric, using a real GoogleAnalytics instance
 * and reading the sent hits back through ga.trackers.
 */
package com.solletix.core.library.analytics

import com.google.android.gms.analytics.GoogleAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackerWrapperTest {
    @Test
    fun configuredTrackerSendsAnonymisedHitsWithCustomerId() {
        // Tracker.create takes the raw config map; the non-null assertion holds because type is a
        // String here.
        val config = Tracker.create(hashMapOf("type" to "ga", "tracking_id" to "UA-1", "storefront_dimension_index" to 3))!!
        val ga = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val wrapper = TrackerWrapper(ga, config)
        wrapper.setCustomerId("c-7")
        wrapper.send(mapOf("&t" to "event"))

        // A config with tracking_id UA-1 gives a hit with &tid UA-1, &aip set to 1 and the
        // customer id as &uid.
        val hit = ga.trackers.single().sentHits.single()
        assertEquals("UA-1", hit["&tid"])
        assertEquals("1", hit["&aip"])
        assertEquals("c-7", hit["&uid"])
        assertEquals(3, wrapper.storefrontDimensionIndex)
    }

    @Test
    fun configWithoutStringTypeIsRejected() {
        // create gives null when type is missing or is not a String, as with the Int 4.
        assertNull(Tracker.create(hashMapOf("tracking_id" to "UA-1")))
        assertNull(Tracker.create(hashMapOf("type" to 4)))
    }
}
