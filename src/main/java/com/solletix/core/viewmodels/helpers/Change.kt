package com.solletix.core.viewmodels.helpers

/**
 * A new value for a view, and whether the view should animate to it.
 */
data class Change<T>(@JvmField val value: T, @JvmField val animated: Boolean)
