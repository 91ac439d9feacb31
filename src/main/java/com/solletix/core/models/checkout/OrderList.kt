package com.solletix.core.models.checkout

/**
 * The lines of the cart being checked out.
 */
class OrderList {
    /**
     * One order line in the plain form that is stored and sent to analytics.
     */
    data class OrderListItemSerializable(
        val sku: String?,
        val name: String?,
        val price: Double?,
        val quantity: Long?
    ) : java.io.Serializable
}
