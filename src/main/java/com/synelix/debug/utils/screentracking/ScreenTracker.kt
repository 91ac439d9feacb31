package com.synelix.debug.utils.screentracking

/**
 * Shows the names of the visible activity and fragments as notifications (debug builds).
 */
interface ScreenTracker {
    fun createNotification(isFragment: Boolean, screenName: String)

    fun createNotificationChannel()

    fun cancelOldFragmentNotification()

    fun cancelSingleFragmentNotification(simpleName: String)
}
