package com.solletix.core.library.room.entities.cart

/**
 * The products the customer may add for free under the promotion with this id.
 */
data class CartServerStatePromotionalItems(
    val productIds: List<CartServerStatePromotionalItem> = emptyList(),
    val id: String = ""
)
