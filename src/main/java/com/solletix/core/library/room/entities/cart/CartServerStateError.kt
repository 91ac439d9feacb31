package com.solletix.core.library.room.entities.cart

/**
 * A problem the server reported for the cart or one of its lines.
 */
data class CartServerStateError(
    val type: String?,
    val message: String?,
    val code: String?,
    val id: String?,
    val previousId: String?,
    val tempId: String?
)
