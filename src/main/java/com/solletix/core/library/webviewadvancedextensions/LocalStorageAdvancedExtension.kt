package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.preferences.Preferences

internal fun Preferences.applyToStringSet(setId: String, toApply: (MutableSet<String>) -> Unit) {
    // A missing set starts empty. The edited copy is written back whole, replacing the stored set.
    val edit = getStringSet(setId, setOf()).toMutableSet()
    toApply(edit)
    putStringSet(setId, edit)
}
