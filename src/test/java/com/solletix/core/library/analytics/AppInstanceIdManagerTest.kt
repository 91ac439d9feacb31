/*
 * Checks that the app instance id is stored under key_app_instance_id on first use and returned
 * unchanged by a later manager over the same preferences, and that an empty stored id counts as
 * missing and is replaced.
 */
package com.solletix.core.library.analytics

import com.solletix.core.library.preferences.InMemoryPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class AppInstanceIdManagerTest {
    @Test
    fun idIsCreatedOnceAndKept() {
        val prefs = InMemoryPreferences()
        val id = AppInstanceIdManager(prefs).getOrCreateAppInstanceId()
        assertEquals(id, prefs.getString("key_app_instance_id"))
        // A fresh manager over the same preferences reads the stored id back instead of making a
        // new one.
        assertEquals(id, AppInstanceIdManager(prefs).getOrCreateAppInstanceId())
    }

    @Test
    fun emptyStoredIdIsReplaced() {
        val prefs = InMemoryPreferences()
        prefs.putString("key_app_instance_id", "")
        assertFalse(AppInstanceIdManager(prefs).getOrCreateAppInstanceId().isNullOrEmpty())
    }
}
