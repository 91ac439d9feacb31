package com.synelix.debug.utils.screentracking

/**
 * The tracker of builds without debug options: it shows nothing.
 */
class DummyScreenTrackerImpl : ScreenTracker {
    override fun createNotification(isFragment: Boolean, screenName: String) {
    }

    override fun createNotificationChannel() {
    }

    override fun cancelOldFragmentNotification() {
    }

    override fun cancelSingleFragmentNotification(simpleName: String) {
    }
}
