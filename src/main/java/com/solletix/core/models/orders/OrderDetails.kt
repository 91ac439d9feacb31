/*
 * Holds one order's full detail as a DataCore entity, keyed by a string identifier made from the
 * order id.
 */
package com.solletix.core.models.orders

import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

/**
 * The full detail of one order. Payments and shipments are null when the API sent none.
 */
data class OrderDetails(
    val id: String,
    val billingAddress: Address?,
    val creationDate: String?,
    val currencyCode: String?,
    val items: List<Item>,
    val number: String?,
    val payments: List<Payment>?,
    val pricesIncludeTax: Boolean?,
    val shipments: List<Shipment>?,
    val source: Source,
    val status: Order.Status,
    val totals: Totals?,
    val barcode: Barcode?,
    val trackingUrl: String?
) : Entity<OrderDetails> {

    enum class Source { APP, WEB, STORE, UNKNOWN }

    /**
     * Types the string key with the OrderDetails class, so the order id is paired with this entity
     * type.
     */
    class Identifier(id: String) : StringIdentifier<OrderDetails>(OrderDetails::class.java, id)

    /**
     * Built anew on each read from id, so the key always follows the current id and is never
     * stored apart from it.
     */
    override val identifier: com.solletix.core.library.datacore.Identifier<in OrderDetails>
        get() = Identifier(id)
}
