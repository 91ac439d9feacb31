package com.solletix.core.library.analytics.middleware

import android.content.Intent
import com.solletix.core.library.push.NotificationParser
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * How the app was opened: from a link, from a push notification, or from the launcher.
 */
class SourceOpen(val type: String, val url: String?, val notificationId: String?) {

    fun toJson(): JsonElement = JsonObject(
        buildMap {
            put("type", JsonPrimitive(type))
            url?.let { put("url", JsonPrimitive(it)) }
            notificationId?.let { put("notification_id", JsonPrimitive(it)) }
        }
    )

    companion object {
        const val TYPE_DEEPLINK = "deeplink"
        const val TYPE_PUSH = "push"
        const val TYPE_LAUNCH = "launch"

        /**
         * A link in the intent wins; otherwise a notification id among the string extras marks a
         * push; anything else is a plain launch.
         */
        @JvmStatic
        fun getFromIntent(intent: Intent?): SourceOpen {
            intent?.dataString?.let { return SourceOpen(TYPE_DEEPLINK, it, null) }
            val extras = intent?.extras
            val data = extras?.keySet()?.mapNotNull { key -> extras.getString(key)?.let { key to it } }?.toMap()
            NotificationParser.idFromNotificationData(data)?.let { return SourceOpen(TYPE_PUSH, null, it) }
            return SourceOpen(TYPE_LAUNCH, null, null)
        }
    }
}
