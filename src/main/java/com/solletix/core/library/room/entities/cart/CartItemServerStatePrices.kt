package com.solletix.core.library.room.entities.cart

/**
 * The prices the server computed for one cart line.
 */
data class CartItemServerStatePrices(
    val effectivePrice: Double?,
    val originalPrice: Double?,
    val custom: List<UserInfoEntry> = emptyList()
)
