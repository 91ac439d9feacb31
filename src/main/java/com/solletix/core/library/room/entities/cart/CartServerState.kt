package com.solletix.core.library.room.entities.cart

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The cart as the server last returned it, stored next to the local cart it belongs to.
 */
@Entity(tableName = "cart_server_state")
data class CartServerState(
    @PrimaryKey(autoGenerate = true) var primaryKey: Long = 0,
    var cartServerStateIdentifier: String?,
    var cartLocalStateIdentifier: String?,
    var cartVersionHash: Int = 0,
    var promotionalItems: CartServerStatePromotionalItems?,
    var errors: List<CartServerStateError>,
    var totals: CartServerStateTotals,
    var taxIncluded: Boolean,
    var approachingPromotions: List<ApproachingCartPromotion>
) {
    /**
     * A freshly parsed server cart, not stored yet.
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
        cartServerStateIdentifier = cartId,
        cartLocalStateIdentifier = cartLocalStateIdentifier,
        promotionalItems = promotionalItems,
        errors = errors,
        totals = totals,
        taxIncluded = taxIncluded,
        approachingPromotions = approachingCartPromotions
    )
}
