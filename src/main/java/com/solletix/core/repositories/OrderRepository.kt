/*
 * Paging state lives in three fields: history, nextCursor and loadedPages. loadNextOrders reads
 * and advances them, and clearOrderHistory resets them. The fields are changed on the injected
 * main-thread scheduler, after the response has been parsed on the thread the API emits on.
 */
package com.solletix.core.repositories

import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.orders.OrderDetailsParser
import com.solletix.core.library.orders.OrdersParser
import com.solletix.core.models.orders.Order
import com.solletix.core.models.orders.OrderDetails
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * Orders come from the session scope (they belong to the signed-in account). Each page is parsed
 * into DataCore under its cursor; details are read from DataCore before the API is asked. Failures
 * are reported as non-fatal and passed on, so the screens can show them.
 */
class OrderRepository @Inject constructor(
  private val dataCore: DataCore,
  @param:Named("mainThread") private val scheduler: Scheduler,
  private val apiService: ApiService,
  private val crashReporter: CrashReporter
) : IOrderRepository {

  /**
   * Starts with an empty list, so a new subscriber gets the current history at once.
   */
  private val history = BehaviorSubject.createDefault<List<Order>>(emptyList())
  /**
   * Null both before the first page and after the last one; loadedPages tells the two apart.
   */
  private var nextCursor: String? = null
  private var loadedPages = 0

  override fun orderHistory(): Observable<List<Order>> = history

  /**
   * With no pages loaded the answer is true. After a page arrives with no next cursor, loadedPages
   * is 1 and the cursor is null, so it becomes false.
   */
  override fun hasMoreOrders(): Boolean = loadedPages == 0 || nextCursor != null

  override fun loadNextOrders(): Observable<List<Order>> {
    if (!hasMoreOrders()) {
      // Nothing left to load: the current list is emitted with no API call.
      return Observable.just(history.value.orEmpty())
    }
    // Cursor and page count are captured now so the later filter can drop a stale response. For
    // example, a load starts at page 1, a clear resets the count to 0, and the response then
    // completes without emitting.
    val cursor = nextCursor
    val page = loadedPages
    return apiService.session.getOrders(cursor)
      .map { OrdersParser.parse(dataCore, ordersIdentifier(cursor), it) }
      .observeOn(scheduler)
      .filter { page == loadedPages }
      .map {
        // Counters move before onNext so hasMoreOrders already reflects this page when subscribers
        // react. The new page is appended to a copy of the current list.
        loadedPages += 1
        nextCursor = it.nextCursor
        val orders = history.value.orEmpty() + it.orders
        history.onNext(orders)
        orders
      }
      .doOnError { crashReporter.reportNonFatal(it) }
  }

  override fun getOrderDetails(id: String): Observable<OrderDetails> {
    // A cached entry is returned at once, without the API and without switching scheduler.
    val cached = dataCore.getEntity<OrderDetails>(OrderDetails.Identifier(id))
    if (cached != null) {
      return Observable.just(cached)
    }
    // The parser is handed the data core, and failures are reported and still passed to the
    // subscriber.
    return apiService.session.getOrderDetails(id)
      .map { OrderDetailsParser.parse(dataCore, it) }
      .observeOn(scheduler)
      .doOnError { crashReporter.reportNonFatal(it) }
  }

  /**
   * Resetting the count also makes any load started after the first page drop its response. The
   * empty list tells subscribers the history is gone.
   */
  override fun clearOrderHistory() {
    nextCursor = null
    loadedPages = 0
    history.onNext(emptyList())
  }

  /**
   * The cursor "p2" gives "orders:p2", and the first page, which has no cursor, gets the bare
   * prefix.
   */
  private fun ordersIdentifier(cursor: String?) = "orders:" + (cursor ?: "")
}
