/*
 * Runs as the push-messaging service. onCreate fills its fields from the application component,
 * onNewToken hands a new token to the notifications controller and restarts it, and
 * onMessageReceived records the message, picks a title and body and builds the notification. The
 * tap intent carries the whole data map so the main activity can treat the launch as coming from a
 * notification.
 */
package com.solletix.core.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.MiddlewareAnalytics
import com.solletix.core.library.push.NotificationParser
import com.solletix.core.library.push.NotificationsApiController
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.MainActivityViewModel
import javax.inject.Inject

/**
 * Receives the push messages: each one is tracked as received and shown as a notification that
 * opens the app (at the message's link, when it has one) and is tracked as opened there. A new
 * registration token registers the installation again.
 */
class SolletixFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var storeTheme: StoreTheme

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var notificationsApiController: NotificationsApiController

    @Inject
    lateinit var middlewareAnalytics: MiddlewareAnalytics

    companion object {
        const val CHANNEL_ID = "solletix_push"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_MESSAGE = "message"
        const val KEY_URL = "url"
    }

    override fun onCreate() {
        super.onCreate()
        // Injection has to happen here, before the platform calls onNewToken or onMessageReceived,
        // because both read lateinit fields that throw when unset.
        SolletixApplication.getComponent().inject(this)
    }

    override fun onNewToken(token: String) {
        // The token is stored before stop() and start(), so the restarted controller sees the new
        // one.
        notificationsApiController.pushToken = token
        notificationsApiController.stop()
        notificationsApiController.start()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Tracking comes before the blank check, so a message with neither title nor body is still
        // counted as received even though nothing is shown.
        middlewareAnalytics.eventPushNotificationReceived(data)
        // The notification part wins over the data map, and the body falls back from body to
        // message. For example, data holding only message "Hi" gives a notification with no title
        // and the body "Hi".
        val title = remoteMessage.notification?.title ?: data[KEY_TITLE]
        val body = remoteMessage.notification?.body ?: data[KEY_BODY] ?: data[KEY_MESSAGE]
        if (title.isNullOrBlank() && body.isNullOrBlank()) {
            return
        }
        // Only RuntimeExceptions are caught; they are reported and the message is dropped.
        try {
            showNotification(title, body, data)
        } catch (e: RuntimeException) {
            crashReporter.reportNonFatal(e)
        }
    }

    private fun showNotification(title: String?, body: String?, data: Map<String, String>) {
        // Without a launch intent for this package nothing is shown.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        data[KEY_URL]?.takeIf { it.isNotBlank() }?.let {
            launch.action = Intent.ACTION_VIEW
            launch.data = Uri.parse(it)
        }
        launch.putExtra(MainActivityViewModel.EXTRA_ORIGIN_NOTIFICATION, true)
        // The map is copied into a HashMap because the extra has to be Serializable.
        launch.putExtra(MainActivityViewModel.EXTRA_NOTIFICATION_FULL_PAYLOAD_MAP, HashMap(data))

        // Each message gets its own id, so a later message does not replace an earlier one.
        val notificationId = (NotificationParser.idFromNotificationData(data) ?: data.toString()).hashCode()
        // The request code is the notification id, so messages with different ids get separate
        // pending intents, while FLAG_UPDATE_CURRENT replaces the extras of a matching earlier
        // one.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Channels exist only from Android O on, and creating a channel that already exists keeps
        // the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, resources.getString(R.string.w3_webstore_push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setColor(storeTheme.merchantColors.tintColor1())
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }
}
