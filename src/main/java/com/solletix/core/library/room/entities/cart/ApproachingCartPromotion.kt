package com.solletix.core.library.room.entities.cart

/**
 * A promotion the cart is close to; the condition tells what is still missing.
 */
data class ApproachingCartPromotion(val type: String?, val condition: Condition)
