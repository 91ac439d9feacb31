package com.solletix.core.models.orders

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

/**
 * A page of the order history; nextCursor asks the API for the page after it.
 */
data class Orders(
    val id: String,
    val nextCursor: String?,
    val orders: List<Order>
) : Entity<Orders> {

    class Identifier(id: String) : StringIdentifier<Orders>(Orders::class.java, id)

    override val identifier: com.solletix.core.library.datacore.Identifier<in Orders>
        get() = Identifier(id)
}
