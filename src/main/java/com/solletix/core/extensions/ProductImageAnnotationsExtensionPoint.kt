package com.solletix.core.extensions

import android.content.Context
import android.view.View
import com.solletix.core.library.extensions.ExtensionPoint

/**
 * The annotations laid over a product image (labels, badges); extensions add views to it.
 */
interface ProductImageAnnotationsExtensionPoint : ExtensionPoint {

    val viewSituation: Situation
    val context: Context

    fun addAnnotation(view: View)

    /** Where the product image is shown. */
    enum class Situation {
        LIST_ITEM,
        DETAIL_ITEM,
        ASSOCIATED_PRODUCT,
        LOOK_DETAIL,
        HORIZONTAL_LIST_ITEM
    }
}
