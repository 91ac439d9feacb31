package com.solletix.core.library.room.entities.cart

/**
 * An error the server reported for the cart or for one of its lines (id / tempId).
 */
data class CartServerStateError(
    val type: String?,
    val message: String?,
    val code: String?,
    val id: String?,
    val previousId: String?,
    val tempId: String?
)
