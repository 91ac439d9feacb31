/*
 * Tests MulticastTracker, which passes each analytics call on to the trackers added to it. One
 * test checks that an exception from one tracker does not stop a call from reaching the next. The
 * other checks that a tracker built with true holds events until flushEvents, then passes later
 * events straight through.
 */
package com.solletix.core.library.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MulticastTrackerTest {

    @Test
    fun everyEventGoesToEachTrackerEvenPastAFailingOne() {
        // The failing tracker records each call before it throws, so its log shows it was reached
        // too.
        val failing = RecordingTracker(IllegalStateException("tracker down"))
        val second = RecordingTracker()
        val multicast = MulticastTracker()
        multicast.addTracker(failing.tracker)
        multicast.addTracker(second.tracker)

        multicast.eventSearchExecuteQuery("boots")
        multicast.eventFilterValueChanged("colour", "red")

        val expected = listOf("eventSearchExecuteQuery" to listOf<Any?>("boots"), "eventFilterValueChanged" to listOf<Any?>("colour", "red"))
        assertEquals(expected, failing.calls)
        assertEquals(expected, second.calls)
    }

    @Test
    fun bufferedEventsReachTheTrackersPresentAtFlush() {
        // The tracker added before the flush still gets the buffered event, so buffered events go
        // to the trackers present at flush time.
        val multicast = MulticastTracker(true)
        multicast.eventProceedToCheckout()
        val late = RecordingTracker()
        multicast.addTracker(late.tracker)
        assertTrue(late.calls.isEmpty())

        multicast.flushEvents()
        multicast.eventCheckoutAbandoned()

        assertEquals(listOf("eventProceedToCheckout", "eventCheckoutAbandoned"), late.calls.map { it.first })
    }
}
