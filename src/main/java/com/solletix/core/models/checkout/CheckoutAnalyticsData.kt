/*
 * Copies a Checkout's id, grand total and coupons into a smaller record through create.
 */
package com.solletix.core.models.checkout

data class CheckoutAnalyticsData(
    val checkoutId: String?,
    val grandTotal: Double?,
    val coupons: List<Coupon>?
) {
    companion object {
        fun create(checkout: Checkout): CheckoutAnalyticsData {
            return CheckoutAnalyticsData(
                checkout.checkoutId,
                checkout.totals.grandTotal,
                checkout.coupons
            )
        }
    }
}
