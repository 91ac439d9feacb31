/*
 * Models a store with its address, optional hours, image, coordinates and contacts, plus a tag
 * list. Its typed Id serves as the entity identifier.
 */
package com.solletix.core.models.storelocator

import com.solletix.core.jsonmodels.Address
import com.solletix.core.jsonmodels.Coordinates
import com.solletix.core.jsonmodels.Opening_hours
import com.solletix.core.jsonmodels.Store_tag
import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.Identifier
import com.solletix.core.library.datacore.StringIdentifier

data class Store(
    val id: Id,
    val name: String,
    val address: Address,
    val openingHours: Opening_hours?,
    val imageUrl: String?,
    val coordinates: Coordinates?,
    val isOfficial: Boolean,
    var contacts: Contacts?,
    val tags: List<Store_tag>
) : Entity<Store> {

    /**
     * Returns the id field itself, so the identifier always matches the Id the store was built
     * with.
     */
    override val identifier: Identifier<in Store>
        get() = id

    /**
     * Both fields are mutable and nullable, as is the contacts property that holds them, so
     * contact details can be set or cleared after the store is built.
     */
    data class Contacts(var telephone: String?, var email: String?)

    /**
     * Binds the store id string to the Store class through StringIdentifier.
     */
    class Id(storeId: String) : StringIdentifier<Store>(Store::class.java, storeId)
}
