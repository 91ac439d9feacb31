package com.solletix.core.library.analytics

import com.google.firebase.perf.metrics.Trace

/**
 * Makes performance traces; the caller starts and stops them.
 */
interface PerformanceTracker {
    fun newTrace(traceType: String): Trace
}
