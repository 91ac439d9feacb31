/*
 * Implements Preferences over one public HashMap so tests can seed or inspect stored values
 * directly. Every getter casts with as?, so a missing key or a value of another type gives the
 * default, or null for strings. putString is the only way to remove a key, by passing null.
 */
package com.solletix.core.library.preferences

/** Test storage: keeps the values in a map. */
class InMemoryPreferences : Preferences {
    val values = HashMap<String, Any>()

    override fun getString(key: String): String? = values[key] as? String

    override fun putString(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    /**
     * A value stored with putInt is boxed as Integer, so putInt("k", 5) followed by getLong("k",
     * 7L) returns 7.
     */
    override fun getLong(key: String, defaultValue: Long): Long = values[key] as? Long ?: defaultValue

    override fun putLong(key: String, value: Long) {
        values[key] = value
    }

    override fun getInt(key: String, defaultValue: Int): Int = values[key] as? Int ?: defaultValue

    override fun putInt(key: String, value: Int) {
        values[key] = value
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue

    override fun putBoolean(key: String, value: Boolean) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> = values[key] as? Set<String> ?: defaultValue

    override fun putStringSet(key: String, value: Set<String>) {
        values[key] = value
    }
}
