/*
 * Value holder for one order line's id, name, quantity and price.
 */
package com.solletix.core.library.analytics

data class FacebookOrderItem(
    val id: String?,
    val name: String?,
    val quantity: Long?,
    val price: Double?
)
