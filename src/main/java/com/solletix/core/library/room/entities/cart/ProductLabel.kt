/*
 * Holds a product label's id, display text, colors and an untyped custom payload.
 */
package com.solletix.core.library.room.entities.cart

data class ProductLabel(

        val id: String = "",

        val displayText: String? = null,

        val backgroundColor: Int? = null,

        val textColor: Int? = null,

        val custom: Any? = null

)
