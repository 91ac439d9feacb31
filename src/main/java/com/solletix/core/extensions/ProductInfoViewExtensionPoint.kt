package com.solletix.core.extensions

import android.content.Context
import com.solletix.core.library.extensibility.ui.UnitContentManipulation
import com.solletix.core.library.extensions.ExtensionPoint

/**
 * The lines of text under a product (name, price, ...); extensions add lines.
 */
interface ProductInfoViewExtensionPoint : ExtensionPoint {

    val linesManager: UnitContentManipulation
    val viewSituation: Situation
    val context: Context

    /** Where the product info is shown. */
    enum class Situation {
        LIST_ITEM,
        DETAIL_ITEM,
        CART_ITEM
    }
}
