package com.solletix.core.repositories

import com.solletix.core.models.orders.Order
import com.solletix.core.models.orders.OrderDetails
import io.reactivex.rxjava3.core.Observable

/**
 * The signed-in customer's order history, loaded page by page, and the details of one order.
 */
interface IOrderRepository {
  /** The orders loaded so far, oldest page first; emits again after every page and after a clear. */
  fun orderHistory(): Observable<List<Order>>

  /** True while a later page can still be loaded. */
  fun hasMoreOrders(): Boolean

  /** Loads the next page (the first one after a clear) and emits the whole history. */
  fun loadNextOrders(): Observable<List<Order>>

  fun getOrderDetails(id: String): Observable<OrderDetails>

  /** Forgets every loaded page, so the next load starts with the first page again. */
  fun clearOrderHistory()
}
