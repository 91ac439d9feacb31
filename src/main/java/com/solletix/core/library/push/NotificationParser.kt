package com.solletix.core.library.push

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads the data map of a push notification.
 */
object NotificationParser {
    const val KEY_NOTIFICATION_ID = "notification_id"

    /**
     * The id the notification was sent with, or null when the payload has none (or it is blank).
     */
    @JvmStatic
    fun idFromNotificationData(data: Map<String, String>?): String? =
        data?.get(KEY_NOTIFICATION_ID)?.takeIf { it.isNotBlank() }

    /**
     * The whole payload as a JSON object, keys in order, so it can be sent as one tracking value.
     * A null payload gives an empty object.
     */
    @JvmStatic
    fun parseNotificationDataForTracking(data: Map<String, String>?): JsonObject =
        JsonObject((data ?: emptyMap()).toSortedMap().mapValues { JsonPrimitive(it.value) })
}
