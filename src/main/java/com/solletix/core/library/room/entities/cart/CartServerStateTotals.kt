package com.solletix.core.library.room.entities.cart

/**
 * The cart's amounts as computed by the server.
 */
data class CartServerStateTotals(
    val subTotal: Double,
    val couponDiscount: Double,
    val loyaltyPointsDiscount: Double,
    val tax: Double,
    val shipping: Double,
    val grandTotal: Double,
    val custom: List<UserInfoEntry>
)
