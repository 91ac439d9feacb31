/*
 * Checks that a trace is named by its type's key, is the last trace FirebasePerformance records,
 * and that TraceInfo's id joins that key and the given id with an underscore, as in
 * detailProductFetch_42.
 */
package com.solletix.core.library.analytics

import com.google.firebase.perf.FirebasePerformance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class FirebasePerformanceTrackerTest {
    @Test
    fun traceIsNamedByTypeKeyAndIdCarriesThePrefix() {
        val info = FirebasePerformanceHelper.TraceInfo.create(FirebasePerformanceHelper.TraceType.DETAILED_PRODUCT_FETCH, "42")
        val trace = FirebasePerformanceTracker().newTrace(info.traceType.key)
        assertEquals("detailProductFetch", trace.name)
        assertSame(trace, FirebasePerformance.getInstance().traces.last())
        assertEquals("detailProductFetch_42", info.id)
    }
}
