package com.solletix.core.library.analytics

import java.lang.reflect.Proxy

/** An AnalyticsTracker that records every call made on it: the method's name and its arguments. */
class RecordingTracker(private val failWith: RuntimeException? = null) {
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    val tracker: AnalyticsTracker = Proxy.newProxyInstance(
        AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
    ) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        failWith?.let { throw it }
        null
    } as AnalyticsTracker
}
