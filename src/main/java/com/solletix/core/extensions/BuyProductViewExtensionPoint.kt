package com.solletix.core.extensions

import com.solletix.core.library.extensions.ExtensionPoint
import com.solletix.core.library.resources.Resources

/**
 * The buy button of a product's page: extensions propose its state; the proposal with the highest
 * priority is shown.
 */
interface BuyProductViewExtensionPoint : ExtensionPoint {

    val resources: Resources

    /**
     * What the buy button shows and does.
     */
    class BuyButtonState(
        @JvmField val title: String,
        @JvmField val enabled: Boolean,
        @JvmField val action: Action,
        @JvmField val priority: Int
    ) {
        enum class Action {
            ADD_TO_CART,
            NOTIFY_WHEN_BACK_IN_STOCK,
            NONE
        }
    }
}
