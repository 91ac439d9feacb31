package com.solletix.core.library.encryption

/**
 * Key-value storage whose values are kept encrypted at rest.
 */
interface SecurePreferences {
    /** null when nothing is stored under the key, or when the stored value can't be read. */
    fun getString(key: String): String?

    /** Storing null removes the key. */
    fun putString(key: String, value: String?)
}
