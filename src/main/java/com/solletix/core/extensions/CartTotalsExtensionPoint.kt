package com.solletix.core.extensions

import com.solletix.core.library.extensions.ExtensionPoint

/**
 * The cart totals: stores can change which secondary lines (subtotal, shipping, discounts, ...)
 * are shown above the total.
 */
interface CartTotalsExtensionPoint : ExtensionPoint {

    val secondaryLinesManager: SecondaryLinesManager

    interface SecondaryLinesManager {
        /** Drops the secondary line with this id; unknown ids are ignored. */
        fun removeLine(id: String)
    }
}
