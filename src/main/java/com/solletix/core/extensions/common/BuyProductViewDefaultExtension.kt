package com.solletix.core.extensions.common

import com.solletix.core.R
import com.solletix.core.extensions.BuyProductViewExtension
import com.solletix.core.extensions.BuyProductViewExtensionPoint
import com.solletix.core.extensions.BuyProductViewExtensionPoint.BuyButtonState
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.catalog.products.ProductInfo

/**
 * The core's buy button: "add to cart" while the choices can still give a buyable product, else
 * "notify me" when back-in-stock notices are offered, else a disabled "sold out". It always gives
 * a state, at the lowest priority.
 */
class BuyProductViewDefaultExtension : BuyProductViewExtension {

    private lateinit var resources: Resources

    override fun install(extensionPoint: BuyProductViewExtensionPoint) {
        resources = extensionPoint.resources
    }

    override fun buyButtonState(
        productInfo: ProductInfo,
        couldYieldBuyableProduct: Boolean,
        shouldShowNotifyButton: Boolean
    ): BuyButtonState = when {
        couldYieldBuyableProduct ->
            BuyButtonState(resources.getString(R.string.buy_button_text_add_to_cart), true, BuyButtonState.Action.ADD_TO_CART, 0)
        shouldShowNotifyButton ->
            BuyButtonState(resources.getString(R.string.buy_button_text_notify_me), true, BuyButtonState.Action.NOTIFY_WHEN_BACK_IN_STOCK, 0)
        else ->
            BuyButtonState(resources.getString(R.string.buy_button_text_sold_out), false, BuyButtonState.Action.NONE, 0)
    }
}
