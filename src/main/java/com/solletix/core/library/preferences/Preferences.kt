package com.solletix.core.library.preferences

/**
 * Key-value storage that outlives the process.
 */
interface Preferences {
    /** null when nothing is stored under the key. */
    fun getString(key: String): String?

    /** Storing null removes the key. */
    fun putString(key: String, value: String?)

    fun getLong(key: String, defaultValue: Long): Long

    fun putLong(key: String, value: Long)

    fun getInt(key: String, defaultValue: Int): Int

    fun putInt(key: String, value: Int)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>

    fun putStringSet(key: String, value: Set<String>)
}
