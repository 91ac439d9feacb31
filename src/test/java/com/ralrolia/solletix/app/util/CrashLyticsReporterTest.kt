/*
 * Checks that reportNonFatal passes the same exception object to Crashlytics, comparing by
 * identity with the last exception the Crashlytics instance recorded.
 */
package com.ralrolia.solletix.app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashLyticsReporterTest {
    @Test
    fun nonFatalIsRecordedInCrashlytics() {
        val error = IllegalStateException("lost connection")
        CrashLyticsReporter().reportNonFatal(error)
        assertSame(error, FirebaseCrashlytics.getInstance().recordedExceptions.last())
    }
}
