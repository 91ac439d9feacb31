/*
 * Exercises AndroidPreferences on Robolectric's application context, and
 * AndroidDeveloperPreferences reading through it. The developer toggle is written under a literal
 * key and read back by its R.string id, so the test relies on that resource's text being exactly
 * that key.
 */
package com.solletix.core.library.preferences

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.R
import com.solletix.core.library.resources.AndroidResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun developerTogglesAreReadUnderTheKeyTheResourceNames() {
        val preferences = AndroidPreferences(app, "test.package")
        val resources = AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app))
        val developer = AndroidDeveloperPreferences(preferences, resources)
        // With nothing stored yet, the toggle reads false.
        assertFalse(developer.getBoolean(R.string.key_developer_disable_cache_network))

        preferences.putBoolean("key_developer_disable_cache_network", true)
        assertTrue(developer.getBoolean(R.string.key_developer_disable_cache_network))
        // builds without debug options ignore the toggles
        assertFalse(DummyDeveloperPreferences().getBoolean(R.string.key_developer_disable_cache_network))

        // a new instance on the same package reads the same values; storing null removes a value
        preferences.putString("key_storefront", "nl")
        // A second instance with the same package name sees the value, so the storage is not held
        // per instance.
        val again = AndroidPreferences(app, "test.package")
        assertEquals("nl", again.getString("key_storefront"))
        again.putString("key_storefront", null)
        // Clearing through `again` is visible through `preferences`, which shows that
        // putString(null) removes the shared value.
        assertNull(preferences.getString("key_storefront"))
    }
}
