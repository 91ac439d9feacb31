/*
 * Implements PerformanceTracker by creating named traces from the default FirebasePerformance
 * instance, which is fetched once per tracker.
 */
package com.solletix.core.library.analytics

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class FirebasePerformanceTracker : PerformanceTracker {
    private val firebasePerformance: FirebasePerformance = FirebasePerformance.getInstance()

    override fun newTrace(traceType: String): Trace {
        return firebasePerformance.newTrace(traceType)
    }
}
