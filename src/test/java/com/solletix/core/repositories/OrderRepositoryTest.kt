/*
 * Checks that order history is loaded page by page with a cursor and cleared on request. It also
 * checks that order details are fetched once and then cached. Failed requests are reported and
 * also reach the caller as errors.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.models.orders.Order
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderRepositoryTest {

    @Test
    fun historyIsLoadedPageByPageAndDetailsOnce() {
        // Only the orders list and order o1 answer. Other paths give 500.
        val api = TestApi("", code = 500, byPath = mapOf(
            "/v4/orders" to (200 to JsonSamples.text("orders.json")),
            "/v4/orders/o1" to (200 to JsonSamples.text("order_detail.json"))))
        val reported = mutableListOf<Throwable>()
        val repository = OrderRepository(DataCore(), Schedulers.trampoline(), api.apiService) { reported += it }

        // The first page holds o1 and o2.
        assertEquals(listOf("o1", "o2"), repository.loadNextOrders().blockingFirst().map { it.id })
        // The history built up by loading holds the parsed status.
        assertEquals(Order.Status.READY_FOR_PICK_UP, repository.orderHistory().blockingFirst()[0].status)
        // The next page is asked with the cursor of the page before, and appended
        assertEquals(4, repository.loadNextOrders().blockingFirst().size)
        // The same sample serves both pages, so 2 + 2 gives 4 orders, and c2 is the cursor the
        // first page returned.
        assertEquals("c2", api.requests.last().url.queryParameter("cursor"))

        // After a clear the history is empty and the first page is asked again
        repository.clearOrderHistory()
        assertEquals(emptyList<Order>(), repository.orderHistory().blockingFirst())
        repository.loadNextOrders().blockingFirst()
        // After the clear the request carries no cursor at all, so the first page is asked for.
        assertEquals(null, api.requests.last().url.queryParameter("cursor"))

        assertEquals("EUR", repository.getOrderDetails("o1").blockingFirst().currencyCode)
        // The second detail read is served from the cache.
        repository.getOrderDetails("o1").blockingFirst()
        assertEquals(1, api.paths.count { it == "/v4/orders/o1" })

        // A failed request is reported and reaches the caller
        assertTrue(repository.getOrderDetails("o9").materialize().blockingFirst().isOnError)
        // The same failure is also reported, once.
        assertEquals(1, reported.size)
    }
}
