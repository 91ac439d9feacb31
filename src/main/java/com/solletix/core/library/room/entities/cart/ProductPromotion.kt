/*
 * Pairs a promotion id with its name; equality compares both fields.
 */
package com.solletix.core.library.room.entities.cart

data class ProductPromotion(val id: String, val name: String)
