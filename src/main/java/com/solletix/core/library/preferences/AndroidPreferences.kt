/*
 * Stores preferences in one private SharedPreferences file named by the packageName argument. Each
 * put opens its own editor and calls apply(), which updates the in-memory values at once and
 * writes to disk in the background.
 */
package com.solletix.core.library.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * [Preferences] kept in the app's shared preferences file named after the package, so values stay
 * within this app.
 */
class AndroidPreferences(context: Context, packageName: String) : Preferences {

    /**
     * Opened once, when the object is built, and reused for every read and write.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(packageName, Context.MODE_PRIVATE)

    override fun getString(key: String): String? = sharedPreferences.getString(key, null)

    override fun putString(key: String, value: String?) {
        // A null value removes the key, so a later getString returns null rather than a stored
        // empty value.
        if (value == null) {
            sharedPreferences.edit().remove(key).apply()
        } else {
            sharedPreferences.edit().putString(key, value).apply()
        }
    }

    override fun getLong(key: String, defaultValue: Long): Long = sharedPreferences.getLong(key, defaultValue)

    override fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    override fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * A missing key gives back the caller's defaultValue itself, not a copy.
     */
    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> =
        // Copied, because the returned set must not be changed by the caller
        sharedPreferences.getStringSet(key, null)?.toSet() ?: defaultValue

    override fun putStringSet(key: String, value: Set<String>) {
        // The copy keeps later changes to the caller's set out of what is stored.
        sharedPreferences.edit().putStringSet(key, HashSet(value)).apply()
    }
}
