package com.solletix.core.library.preferences

import com.solletix.core.library.resources.Resources

/**
 * Developer toggles read from the preferences, under the key that the string resource names.
 * A toggle never set is off.
 */
class AndroidDeveloperPreferences(
    private val preferences: Preferences,
    private val resources: Resources
) : DeveloperPreferences {
    override fun getBoolean(key: Int): Boolean = preferences.getBoolean(resources.getString(key), false)
}
