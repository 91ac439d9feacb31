/*
 * Tests whether SessionManager keeps the session id when the app resumes. Time is read from the
 * mutable now field through a Callable, so each test moves the clock by hand. A resume THRESHOLD
 * or more after the pause stored by willBecomeInactive gives a new id. One less than THRESHOLD, or
 * a resume with no stored pause, keeps the id.
 */
package com.solletix.core.library.analytics

import com.solletix.core.library.preferences.InMemoryPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.util.concurrent.Callable

class SessionManagerTest {
    private var now = 1_000_000L
    private val manager = SessionManager(InMemoryPreferences(), Callable { now })

    /**
     * blockingFirst reads the id that sessionId currently emits.
     */
    private fun currentId() = manager.sessionId().blockingFirst()

    @Test
    fun resumeAfterThirtyMinutesStartsNewSession() {
        val first = currentId()
        manager.willBecomeInactive()
        now += SessionManager.THRESHOLD
        manager.didBecomeActive()
        assertNotEquals(first, currentId())
    }

    @Test
    fun shortPauseKeepsSession() {
        val first = currentId()
        manager.willBecomeInactive()
        now += SessionManager.THRESHOLD - 1
        manager.didBecomeActive()
        assertEquals(first, currentId())
    }

    @Test
    fun resumeWithoutStoredPauseKeepsSession() {
        val first = currentId()
        manager.didBecomeActive()
        assertEquals(first, currentId())
    }
}
