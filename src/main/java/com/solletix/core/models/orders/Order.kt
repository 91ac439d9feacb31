package com.solletix.core.models.orders

/**
 * One order of the order history, as summarised by the API.
 */
data class Order(
    val creationDate: String?,
    val id: String,
    val items: List<Item>,
    val number: String?,
    val status: Status,
    val barcode: Barcode?,
    val trackingUrl: String?
) {
    enum class Status {
        COMPLETED,
        FAILED,
        CONFIRMED,
        RETURNED,
        DELIVERED,
        OPEN,
        READY_FOR_PICK_UP,
        CANCELLED,
        CREATED,
        SHIPPED,
        UNKNOWN
    }
}
