/*
 * Defines a closed set of purchase-related events, so a when over BuyProductEvent can cover all
 * three subclasses without an else branch.
 */
package com.solletix.core.viewmodels.detail

import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.models.catalog.products.ActionableProduct
import io.reactivex.rxjava3.functions.Consumer

sealed class BuyProductEvent {
    /**
     * Purchase context and result callback are both optional here.
     */
    data class AddProductToCartEvent(val product: ActionableProduct, val purchaseContext: ProductPurchaseContext?, val callback: Consumer<Boolean>?) : BuyProductEvent()
    data class NotifyWhenBackInStockEvent(val product: ActionableProduct, val callback: Consumer<Boolean>?) : BuyProductEvent()
    data class OpenConfigurationSheetEvent(val selectedItemIndex: Int, val continueUntilFullyConfigured: Boolean) : BuyProductEvent()
}
