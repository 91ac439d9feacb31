package com.solletix.core.library.preferences

/**
 * Used when the build has no debug options: every developer toggle is off.
 */
class DummyDeveloperPreferences : DeveloperPreferences {
    override fun getBoolean(key: Int): Boolean = false
}
