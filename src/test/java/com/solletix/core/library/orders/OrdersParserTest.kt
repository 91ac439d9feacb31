/*
 * Parses the orders.json and order_detail.json samples with OrdersParser and OrderDetailsParser,
 * checks the resulting models and checks that each parser registers its result in the DataCore it
 * is given. The first test covers the cursor, status mapping, barcode and item configuration, plus
 * the fallbacks for a second order whose status is not recognised and which has no items. The
 * second test covers the detail fields and how missing lists come out.
 */
package com.solletix.core.library.orders

import com.solletix.core.jsonmodels.Order_detail
import com.solletix.core.jsonmodels.Orders as JsonOrders
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.models.orders.Order
import com.solletix.core.models.orders.OrderDetails
import com.solletix.core.models.orders.Orders
import com.solletix.core.models.orders.Payment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class OrdersParserTest {

    @Test
    fun orderHistoryIsParsedAndKeptInDataCore() {
        val core = DataCore()
        // "history" becomes the Orders identifier the list is stored under; the lookup at the end
        // of the test uses the same string.
        val orders = OrdersParser.parse(core, "history", JsonSamples.read("orders.json", JsonOrders::class.java))

        assertEquals("c2", orders.nextCursor)
        assertEquals(listOf("o1", "o2"), orders.orders.map { it.id })
        val first = orders.orders[0]
        assertEquals(Order.Status.READY_FOR_PICK_UP, first.status)
        assertEquals("ABC", first.barcode?.value)
        assertEquals(listOf("Size" to "32", "Colour" to "Blue"), first.items[0].configuration.map { it.name to it.value })
        // Status strings match case-sensitively; a missing item list gives an empty list
        assertEquals(Order.Status.UNKNOWN, orders.orders[1].status)
        assertTrue(orders.orders[1].items.isEmpty())
        assertNull(orders.orders[1].barcode)
        // assertSame requires the DataCore to hold the very instance parse returned.
        assertSame(orders, core.getEntity(Orders.Identifier("history")))
    }

    @Test
    fun orderDetailKeepsAbsentShipmentsNullAndDropsNullPayments() {
        val core = DataCore()
        val details = OrderDetailsParser.parse(core, JsonSamples.read("order_detail.json", Order_detail::class.java))

        assertEquals(OrderDetails.Source.WEB, details.source)
        assertEquals(Order.Status.DELIVERED, details.status)
        assertEquals(listOf(Payment.Status.PAID), details.payments!!.map { it.status })
        // A missing shipments list is expected to stay null while items come out as an empty list,
        // so callers must null-check shipments but not items.
        assertNull(details.shipments)
        assertTrue(details.items.isEmpty())
        // A delta of 0.0 demands an exact match; 99.5 is exactly representable as a double, so
        // this does not depend on rounding.
        assertEquals(99.5, details.totals!!.grandTotal, 0.0)
        assertEquals("Amsterdam", details.billingAddress?.city)
        // The detail is stored under its order id "o1".
        assertSame(details, core.getEntity(OrderDetails.Identifier("o1")))
    }
}
