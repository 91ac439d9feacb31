/*
 * One payment of an order: its amount, method name and payment status.
 */
package com.solletix.core.models.orders

data class Payment(
    val amount: Double?,
    val methodName: String?,
    val status: Status
) {
    enum class Status { REFUNDED, PAID, NOT_PAID, UNKNOWN }
}
