package com.solletix.core.models.checkout

/**
 * A change the shopper makes to a checkout.
 */
sealed class CheckoutUpdate {

    /** The checkout with this change made. */
    abstract fun applyTo(checkout: Checkout): Checkout

    data class PaymentMethod(val method: SelectedCheckoutMethod) : CheckoutUpdate() {
        override fun applyTo(checkout: Checkout): Checkout = checkout.copy(selectedPaymentMethod = method)
    }

    data class ShippingMethod(val method: SelectedCheckoutMethod) : CheckoutUpdate() {
        override fun applyTo(checkout: Checkout): Checkout = checkout.copy(selectedShippingMethod = method)
    }
}
