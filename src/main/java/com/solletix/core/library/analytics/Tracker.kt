/*
 * Wraps a string-keyed settings map as a tracker whose type is its "type" entry. The create
 * factory is the only way to build one, and it rejects maps without a String type. Each getter
 * reads one key and returns null when the key is missing or holds another type.
 */
package com.solletix.core.library.analytics

import java.util.HashMap

class Tracker private constructor(val type: String, val additionalProperties: HashMap<String, Any>) {
    fun getTrackingId(): String? {
        return additionalProperties[TRACKER_TRACKING_ID] as? String
    }

    fun getAppId(): String? {
        return additionalProperties[TRACKER_APP_ID] as? String
    }

    fun getClientToken(): String? {
        return additionalProperties[TRACKER_CLIENT_TOKEN] as? String
    }

    /**
     * The as? Int cast yields null when the number is stored as another boxed type, such as Long
     * or Double.
     */
    fun getStorefrontDimensionIndex(): Int? {
        return additionalProperties[TRACKER_STOREFRONT_DIMENSION_INDEX] as? Int
    }

    fun getAdditionalProperty(id: String): Any? {
        return additionalProperties[id]
    }

    companion object {
        private const val TRACKER_TYPE = "type"
        private const val TRACKER_TRACKING_ID = "tracking_id"
        private const val TRACKER_APP_ID = "app_id"
        private const val TRACKER_CLIENT_TOKEN = "client_token"
        private const val TRACKER_STOREFRONT_DIMENSION_INDEX = "storefront_dimension_index"

        @JvmStatic
        fun create(map: HashMap<String, Any>): Tracker? {
            val type = map[TRACKER_TYPE]
            // A map that lacks "type", or holds a non-String there, gives null instead of a
            // Tracker.
            return if (type != null && type is String) Tracker(
                type,
                map
            ) else null
        }
    }
}
