package com.solletix.core.library.preferences

import androidx.annotation.StringRes

/**
 * The developer menu's toggles, each stored under the key named by a string resource.
 */
interface DeveloperPreferences {
    fun getBoolean(@StringRes key: Int): Boolean
}
