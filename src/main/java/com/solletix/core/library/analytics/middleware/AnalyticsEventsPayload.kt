/*
 * Builds the JSON body for a batch of analytics events. Gson serializes the metadata into a JSON
 * object, and each event's own JSON element is then added to that object's "events" array. The
 * metadata holds user, store, session, app and campaign fields, and a computed check reports
 * whether the required identifiers are present.
 */
package com.solletix.core.library.analytics.middleware

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.solletix.core.library.util.GsonUtils

class AnalyticsEventsPayload(var analyticsMetadata: AnalyticsMetadata, var events: List<AnalyticsEvent>) {

    /**
     * Events are nested inside the metadata object rather than placed beside it, by changing the
     * serialized tree in place. An empty event list still produces "events": [].
     */
    fun getJson(): String {
        val metaDataElement = GsonUtils.getGson().toJsonTree(
            analyticsMetadata,
            AnalyticsMetadata::class.java
        )
        val jsonEventsArray = JsonArray()
        events.forEach { analyticsEvent ->
            jsonEventsArray.add(analyticsEvent.getJsonElement())
        }
        // asJsonObject expects the serialized metadata to be a JSON object, which a data class
        // instance serializes to.
        metaDataElement.asJsonObject.add("events", jsonEventsArray)
        return metaDataElement.toString()
    }

    data class AnalyticsMetadata(
        @SerializedName("user_segments") var userSegments: String?,
        @SerializedName("logged_in") var isLoggedIn: Boolean?,
        @SerializedName("app_instance_id") var appInstanceId: String?,
        @SerializedName("merchant_id") var merchantId: String?,
        @SerializedName("storefront_id") var storefrontId: String?,
        @SerializedName("visitor_id") var visitorId: String?,
        @SerializedName("session_id") var sessionId: String?,
        @SerializedName("app_version") var appVersion: String?,
        @SerializedName("app_id") var appId: String?,
        @SerializedName("app_build") var appBuild: Int?,
        @SerializedName("customer_id") var customerId: String?,
        @SerializedName("device_os_version") var deviceOSVersion: String?,
        @SerializedName("source_open") var sourceOpen: JsonElement?,
        @SerializedName("utm_source") var utmSource: String?,
        @SerializedName("utm_medium") var utmMedium: String?,
        @SerializedName("utm_campaign") var utmCampaign: String?,
        @SerializedName("utm_term") var utmTerm: String?,
        @SerializedName("utm_content") var utmContent: String?,
        @SerializedName("device_os") val deviceOS: String = "android"
    ) {
        companion object {
            /**
             * Passes null for the 18 nullable parameters, so deviceOS keeps its default "android".
             */
            val INITIAL: AnalyticsMetadata = AnalyticsMetadata(
                null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null
            )
        }

        /**
         * True only when the merchant, storefront, session and visitor ids are all non-null and
         * non-empty, so INITIAL yields false.
         */
        val requiredMetaDataIsAvailable: Boolean
            get() = !(merchantId.isNullOrEmpty() || storefrontId.isNullOrEmpty() || sessionId.isNullOrEmpty() || visitorId.isNullOrEmpty())
    }
}
