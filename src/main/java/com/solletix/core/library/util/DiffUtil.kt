package com.solletix.core.library.util

/**
 * The list diff of the recycler library, reached through the project's own name.
 */
object DiffUtil {
    @JvmStatic
    fun calculateDiff(callback: androidx.recyclerview.widget.DiffUtil.Callback): androidx.recyclerview.widget.DiffUtil.DiffResult =
        androidx.recyclerview.widget.DiffUtil.calculateDiff(callback)
}
