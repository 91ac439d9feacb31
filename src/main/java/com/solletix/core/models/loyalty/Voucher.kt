package com.solletix.core.models.loyalty

/**
 * A loyalty voucher the customer can add to the cart.
 */
data class Voucher(
    val id: String,
    val title: String,
    val description: String,
    val barcode: String?
)
