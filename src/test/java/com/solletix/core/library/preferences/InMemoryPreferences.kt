package com.solletix.core.library.preferences

/** Test storage: keeps the values in a map. */
class InMemoryPreferences : Preferences {
    val values = HashMap<String, Any>()

    override fun getString(key: String): String? = values[key] as? String

    override fun putString(key: String, value: String) {
        values[key] = value
    }

    override fun getLong(key: String, defaultValue: Long): Long = values[key] as? Long ?: defaultValue

    override fun putLong(key: String, value: Long) {
        values[key] = value
    }
}
