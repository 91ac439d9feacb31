/*
 * Lists the checkout fields, each with a string key and the fields it depends on, which
 * Checkout.hasValuesNeeded checks.
 */
package com.solletix.core.models.checkout

enum class CheckoutField(val serverKey: String, val dependencies: Array<CheckoutField>) {
    SHIPPING_ADDRESS("shipping_address", arrayOf()),
    BILLING_ADDRESS("billing_address", arrayOf()),
    /**
     * A dependency must name an entry declared above it, because an entry declared later is not
     * yet initialized at this point.
     */
    SHIPPING_METHOD("shipping_method", arrayOf(SHIPPING_ADDRESS)),
    COUPONS("coupon_codes", arrayOf()),
    ORDER_LIST("order_list", arrayOf(COUPONS)),
    EMAIL("email", arrayOf()),
    PAYMENT_METHOD("payment_method", arrayOf(SHIPPING_ADDRESS, BILLING_ADDRESS, COUPONS, SHIPPING_METHOD)),
    CUSTOM("custom", arrayOf()),

    TERMS_AND_CONDITIONS_OPT_IN("", arrayOf());
}
