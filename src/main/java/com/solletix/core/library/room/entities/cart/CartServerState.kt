package com.solletix.core.library.room.entities.cart

/**
 * The cart as the server last returned it. A primaryKey of 0 asks the database for a new key.
 */
data class CartServerState(
    val primaryKey: Long,
    val cartServerStateIdentifier: String?,
    val cartLocalStateIdentifier: String?,
    val cartVersionHash: Int,
    val promotionalItems: CartServerStatePromotionalItems?,
    val errors: List<CartServerStateError>?,
    val totals: CartServerStateTotals?,
    val taxIncluded: Boolean,
    val approachingPromotions: List<ApproachingCartPromotion>?
) {
    /**
     * A new row for a parsed server cart; its version hash is taken from the parsed content.
     */
    constructor(
        cartId: String?,
        errors: List<CartServerStateError>,
        promotionalItems: CartServerStatePromotionalItems?,
        totals: CartServerStateTotals,
        taxIncluded: Boolean,
        approachingCartPromotions: List<ApproachingCartPromotion>,
        cartLocalStateIdentifier: String
    ) : this(
        primaryKey = 0,
        cartServerStateIdentifier = cartId,
        cartLocalStateIdentifier = cartLocalStateIdentifier,
        cartVersionHash = listOf(cartId, errors, promotionalItems, totals, taxIncluded, approachingCartPromotions).hashCode(),
        promotionalItems = promotionalItems,
        errors = errors,
        totals = totals,
        taxIncluded = taxIncluded,
        approachingPromotions = approachingCartPromotions
    )
}
