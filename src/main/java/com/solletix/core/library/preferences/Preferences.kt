package com.solletix.core.library.preferences

/**
 * Key-value storage that outlives the process.
 */
interface Preferences {
    /** null when nothing is stored under the key. */
    fun getString(key: String): String?

    fun putString(key: String, value: String)

    fun getLong(key: String, defaultValue: Long): Long

    fun putLong(key: String, value: Long)
}
