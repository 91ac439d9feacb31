/*
 * Shows the current screen names as low-importance notifications on one channel. The activity
 * notification reuses a fixed id, so each resume replaces it. Each fragment resume takes a fresh
 * id from a counter and records it under the class name. That record lets pauses and activity
 * starts cancel the fragment notifications.
 */
package com.synelix.debug.utils.screentracking

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

class ScreenTrackerImpl(private val context: Context) : ScreenTracker {

    private val SCREEN_TRACKER_NOTIFICATION_CHANNEL = "Debug Screen Tracker Channel"
    private val ACTIVITY_HEADER = "Activity Name"
    private val FRAGMENT_HEADER = "Possible Fragment Name"

    /**
     * Counter for fragment ids: it starts at 1 and is pre-incremented, so the first fragment gets
     * 2, and it resets to 1 when all fragment notifications are cancelled.
     */
    private var FRAGMENT_NOTIFICATION_ID = 1
    private val ACTIVITY_NOTIFICATION_ID = 123

    private val fragmentNotificationIdStore: HashMap<String, Int> = hashMapOf()


    override fun createNotification(isFragment: Boolean, screenName: String) {
        val notification =
            NotificationCompat.Builder(context, SCREEN_TRACKER_NOTIFICATION_CHANNEL)
                .setContentTitle(if (isFragment) FRAGMENT_HEADER else ACTIVITY_HEADER)
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentText(screenName)
                .setStyle(NotificationCompat.BigTextStyle().bigText(screenName))
        if (isFragment) {
            // Each resume takes a new id even for a class already stored; the map keeps only the
            // latest, for example 3 after 2.
            fragmentNotificationIdStore[screenName] = ++FRAGMENT_NOTIFICATION_ID
            getNotificationManager().notify(FRAGMENT_NOTIFICATION_ID, notification.build())
        } else {
            getNotificationManager().notify(ACTIVITY_NOTIFICATION_ID, notification.build())
        }
    }

    override fun createNotificationChannel() {
        val existingChannels = getNotificationManager().notificationChannels
        val isDebugChannelAlreadyMade =
            existingChannels.find { item -> item.id == SCREEN_TRACKER_NOTIFICATION_CHANNEL }
        // A channel is created only when none has this id, and the id also serves as the visible
        // channel name.
        if (isDebugChannelAlreadyMade == null) {
            val channel = NotificationChannel(
                SCREEN_TRACKER_NOTIFICATION_CHANNEL,
                SCREEN_TRACKER_NOTIFICATION_CHANNEL,
                NotificationManager.IMPORTANCE_LOW
            )
            getNotificationManager().createNotificationChannel(channel)
        }
    }

    override fun cancelOldFragmentNotification() {
        for ((_, value) in fragmentNotificationIdStore) {
            getNotificationManager().cancel(value)
        }
        FRAGMENT_NOTIFICATION_ID = 1
        fragmentNotificationIdStore.clear()
    }

    override fun cancelSingleFragmentNotification(simpleName: String) {
        if (fragmentNotificationIdStore.containsKey(simpleName)) {
            // The stored id stays in the map, so a later full cancel cancels it again.
            getNotificationManager().cancel(fragmentNotificationIdStore[simpleName] ?: 1)
        }
    }

    private fun getNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
