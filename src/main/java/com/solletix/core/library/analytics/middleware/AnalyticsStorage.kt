package com.solletix.core.library.analytics.middleware

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The analytics events not sent yet, in the order they were tracked. They are also written to the
 * preferences, so events of an earlier run are sent later; those come back through
 * [AnalyticsEvent.fromJson], which keeps only their plain values.
 */
@Singleton
class AnalyticsStorage @Inject constructor(private val dependencies: AnalyticsService.Dependencies) {

    private val events: MutableList<AnalyticsEvent> = load()

    @Synchronized
    fun add(event: AnalyticsEvent) {
        events.add(event)
        save()
    }

    /** A copy of the stored events, oldest first. */
    @Synchronized
    fun events(): List<AnalyticsEvent> = ArrayList(events)

    /** Drops these events (the ones sent), keeping any tracked since. */
    @Synchronized
    fun remove(sent: List<AnalyticsEvent>) {
        sent.forEach { event -> events.remove(event) }
        save()
    }

    private fun load(): MutableList<AnalyticsEvent> {
        val stored = dependencies.preferences.getString(KEY_EVENTS) ?: return mutableListOf()
        return try {
            JsonParser.parseString(stored).asJsonArray
                .mapNotNull { AnalyticsEvent.fromJson(it.toString()) }
                .toMutableList()
        } catch (e: RuntimeException) {
            mutableListOf()
        }
    }

    private fun save() {
        val array = JsonArray()
        events.forEach { array.add(it.getJsonElement()) }
        dependencies.preferences.putString(KEY_EVENTS, array.toString())
    }

    companion object {
        private const val KEY_EVENTS = "key_analytics_events"
    }
}
