/*
 * Turns a paged orders JSON response into an Orders model and stores it in the DataCore. It also
 * exposes the item, barcode and status converters that OrderDetailsParser calls. parse maps each
 * summary through orderParse, which in turn uses itemParse, statusParse and barcodeParse.
 */
package com.solletix.core.library.orders

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.models.orders.Barcode
import com.solletix.core.models.orders.ConfigurationOption
import com.solletix.core.models.orders.Item
import com.solletix.core.models.orders.Order
import com.solletix.core.models.orders.Orders

class OrdersParser {
    companion object {
        /**
         * identifier and next_cursor pass through untouched, so the stored Orders carries the
         * cursor exactly as received.
         */
        fun parse(datacore: DataCore, identifier: String, orders: com.solletix.core.jsonmodels.Orders) : Orders {
            val ordersArray = orders.orders.mapNotNull { orderParse(it) }
            return Orders(identifier, orders.next_cursor, ordersArray)
                .also { datacore.putEntity(it) }
        }

        private fun orderParse(order: com.solletix.core.jsonmodels.Order_summary): Order {
            val orderItems = ArrayList<Item>()
            val items = order.items

            // Null and empty item lists both end as an empty ArrayList, so the items passed to
            // Order are never null.
            if (items?.isNotEmpty() == true) {

                for (item in order.items) {
                    val parsedItem = itemParse(item)
                    orderItems.add(parsedItem)
                }
            }

            return Order(
                creationDate = order.creation_date,
                id = order.id,
                items = orderItems,
                number = order.number,
                status = statusParse(order.status),
                barcode = barcodeParse(order.barcode),
                trackingUrl = order.tracking_url)
        }

        /**
         * This is shared with OrderDetailsParser and maps exact lower-case API strings. For
         * example, "ready_for_pick_up_in_store" gives READY_FOR_PICK_UP, while null or any other
         * text gives UNKNOWN.
         */
        fun statusParse(status: String?) : Order.Status = when (status) {
            "completed" -> Order.Status.COMPLETED
            "failed" -> Order.Status.FAILED
            "confirmed" -> Order.Status.CONFIRMED
            "returned" -> Order.Status.RETURNED
            "delivered" -> Order.Status.DELIVERED
            "open" -> Order.Status.OPEN
            "ready_for_pick_up_in_store" -> Order.Status.READY_FOR_PICK_UP
            "cancelled" -> Order.Status.CANCELLED
            "created" -> Order.Status.CREATED
            "shipped" -> Order.Status.SHIPPED
            else -> Order.Status.UNKNOWN
        }

        /**
         * Returns null for a missing barcode, and otherwise copies type and value without checking
         * them.
         */
        fun barcodeParse(barcode: com.solletix.core.jsonmodels.Barcode__1?) : Barcode? {
            if (barcode == null) {
                return null
            }

            return Barcode(type = barcode.type, value = barcode.value)
        }

        /**
         * Configuration entries keep their order, and a null configuration gives an empty list
         * rather than null. The remaining fields are copied as they are.
         */
        fun itemParse(item: com.solletix.core.jsonmodels.Item): Item {
            val configurationOptions = ArrayList<ConfigurationOption>()

            if (item.configuration != null) {
                item.configuration.forEach {
                    val option = ConfigurationOption(it.name, it.value)
                    configurationOptions.add(option)
                }
            }

            return Item(
                fullPrice = item.full_price,
                productId = item.product_id,
                productImage = item.product_image,
                productName = item.product_name,
                quantity = item.quantity,
                configuration = configurationOptions
            )
        }
    }
}
