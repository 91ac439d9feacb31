package com.solletix.core.extensions

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.extensions.ExtensionPoint

/**
 * The app's analytics: stores can add trackers of their own, which then get every app event.
 */
interface AnalyticsExtensionPoint : ExtensionPoint {
    fun addTracker(tracker: AnalyticsTracker)
}
