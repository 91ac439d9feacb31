package com.solletix.core.models.orders

/**
 * A product line of an order.
 */
data class Item(
    val fullPrice: Double?,
    val productId: String?,
    val productImage: String?,
    val productName: String?,
    val quantity: Int?,
    val configuration: List<ConfigurationOption>
)
