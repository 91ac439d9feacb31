package com.solletix.core.extensions

import com.solletix.core.library.extensions.Extension
import com.solletix.core.models.catalog.products.ProductInfo

interface BuyProductViewExtension : Extension<BuyProductViewExtensionPoint> {
    /** The proposed state of the buy button, or null to leave it to the others. */
    fun buyButtonState(
        productInfo: ProductInfo,
        couldYieldBuyableProduct: Boolean,
        shouldShowNotifyButton: Boolean
    ): BuyProductViewExtensionPoint.BuyButtonState?
}
