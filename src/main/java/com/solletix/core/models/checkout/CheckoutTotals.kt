/*
 * Holds a checkout's price breakdown as a Checkout.CheckoutTotalsState, with nullable optional
 * amounts.
 */
package com.solletix.core.models.checkout

data class CheckoutTotals(
        override val subtotal: Double,
        override val discount: Double?,
        override val shipping: Double?,
        override val grandTotal: Double,
        override val tax: Double?,
        override val taxIncluded: Boolean,
        override val userInfoEntries: Any?
): Checkout.CheckoutTotalsState {
    /**
     * Being outside the constructor, it is left out of equals, hashCode and copy.
     */
    override var loyaltyDiscount: Double? = null
        private set

    companion object {
        const val FREE_SHIPPING_PRICE = 0.0
    }
}
