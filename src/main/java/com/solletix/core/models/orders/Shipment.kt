/*
 * One shipment of an order: where it goes, by which method, and whether it has shipped or arrived.
 */
package com.solletix.core.models.orders

import com.solletix.core.jsonmodels.Address

data class Shipment(
    val address: Address?,
    val methodName: String?,
    val status: Status
) {
    enum class Status { DELIVERED, NOT_SHIPPED, SHIPPED, UNKNOWN }
}
