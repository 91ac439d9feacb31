package com.solletix.core.library.room.entities.cart

/**
 * A promotion the cart is close to qualifying for.
 */
data class ApproachingCartPromotion(val type: String?, val condition: Condition)
