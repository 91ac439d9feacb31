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

    /** Adds the coupon with that code, after the ones the checkout has. */
    data class AddCoupon(val code: String) : CheckoutUpdate() {
        override fun applyTo(checkout: Checkout): Checkout = checkout.copy(coupons = checkout.coupons + Coupon(code))
    }

    /** Removes the coupons with that code. */
    data class RemoveCoupon(val code: String) : CheckoutUpdate() {
        override fun applyTo(checkout: Checkout): Checkout = checkout.copy(coupons = checkout.coupons.filter { it.code != code })
    }

    /** The shipping and billing addresses (and the email address, when given). */
    data class Addresses(
        val shippingAddress: com.solletix.core.jsonmodels.Address,
        val billingAddress: com.solletix.core.jsonmodels.Address,
        val email: String?
    ) : CheckoutUpdate() {
        override fun applyTo(checkout: Checkout): Checkout = checkout.copy(
            addresses = com.solletix.core.jsonmodels.Addresses().also {
                it.shipping_address = shippingAddress
                it.billing_address = billingAddress
            },
            email = email ?: checkout.email
        )
    }
}
