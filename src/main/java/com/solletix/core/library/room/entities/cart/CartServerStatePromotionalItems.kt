package com.solletix.core.library.room.entities.cart

/**
 * The bonus products the server offers for this cart, under the id of the promotion.
 */
class CartServerStatePromotionalItems(
    productIds: List<CartServerStatePromotionalItem> = emptyList(),
    id: String = ""
) {
    val itemIds: List<CartServerStatePromotionalItem> = productIds
    val promotionalItemId: String = id

    override fun equals(other: Any?): Boolean =
        other is CartServerStatePromotionalItems && itemIds == other.itemIds && promotionalItemId == other.promotionalItemId

    override fun hashCode(): Int = 31 * itemIds.hashCode() + promotionalItemId.hashCode()
}
