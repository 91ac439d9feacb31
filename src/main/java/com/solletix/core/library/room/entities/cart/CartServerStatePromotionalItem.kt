/*
 * Names one bonus product by its product id; the id defaults to empty.
 */
package com.solletix.core.library.room.entities.cart

data class CartServerStatePromotionalItem(val productId: String = "")
