package com.solletix.core.viewmodels.helpers

/**
 * A new value for a view, and whether the view should animate to it.
 */
data class Change<T>(val value: T, val animated: Boolean)
