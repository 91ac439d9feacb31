package com.solletix.core.views.storehub

import com.solletix.core.models.orders.Order

/**
 * A row of the store hub's recent orders: an order, or the placeholder shown when there is none.
 */
sealed class RecentOrdersItem {
    data class RecentOrderItem(val order: Order) : RecentOrdersItem()

    object NoRecentOrder : RecentOrdersItem()
}
