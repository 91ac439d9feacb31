/*
 * Keeps a session ID that is renewed on resume after at least 30 minutes of inactivity.
 * willBecomeInactive stores the pause time, and didBecomeActive compares it with the injected
 * clock. Each new ID goes to a BehaviorSubject that replays the latest value.
 */
package com.solletix.core.library.analytics

import com.solletix.core.library.preferences.Preferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.UUID
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Utilities class offering recreation of a session ID on application launch and resume.
 */
@Singleton
class SessionManager @Inject constructor(val preferences: Preferences,
                                         @Named("systemTime") private val systemTime: Callable<Long>
) {
    private var sessionId: BehaviorSubject<String?> = BehaviorSubject.create()
    private val SESSION_PAUSED_TIME_IN_MILLIS = "session_paused_time_in_millis"

    init {
        generateSessionId()
    }

    fun didBecomeActive() {
        // With no stored pause time, the default Long.MAX_VALUE makes the difference negative, so
        // no new session starts.
        val pausedTimeInMillis = preferences.getLong(SESSION_PAUSED_TIME_IN_MILLIS, Long.MAX_VALUE)

        // For example, a pause at 1,000,000 ms and a resume at 2,900,000 ms give 1,900,000. That
        // is at least THRESHOLD's 1,800,000, so a new ID is emitted.
        if ((systemTime.call() - pausedTimeInMillis) >= THRESHOLD) {
            generateSessionId()
        }
    }

    fun willBecomeInactive() {
        preferences.putLong(SESSION_PAUSED_TIME_IN_MILLIS, systemTime.call())
    }

    private fun generateSessionId() {
        sessionId.onNext(UUID.randomUUID().toString())
    }

    fun sessionId(): Observable<String?> = sessionId

    companion object {
        /**
         * Defines the time interval during which a resume from background doesn't create a new session
         */
        const val THRESHOLD: Long = 30 * 60 * 1_000
    }
}
