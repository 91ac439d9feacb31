/*
 * Holds the server's cart totals; the loyalty discount and shipping are always non-null, while
 * every other amount may be null.
 */
package com.solletix.core.library.room.entities.cart

data class CartServerStateTotals(
    val subTotal: Double?,
    val couponDiscount: Double?,
    val loyaltyPointsDiscount: Double,
    val tax: Double?,
    val shipping: Double,
    val grandTotal: Double?,
    val custom: List<UserInfoEntry>
)
