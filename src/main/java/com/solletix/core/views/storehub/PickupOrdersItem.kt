package com.solletix.core.views.storehub

import com.solletix.core.models.orders.Order

/**
 * A row of the store hub's pick-up orders: an order, or the placeholder shown when there is none.
 */
sealed class PickupOrdersItem {
    data class PickupOrderItem(val order: Order) : PickupOrdersItem()

    object NoPickupOrder : PickupOrdersItem()
}
