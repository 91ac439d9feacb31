/*
 * Is itself a list of StoreAvailability ids. The constructor copies storeIdentifiers into the
 * ArrayList it extends, and a separate string id names the list as an entity.
 */
package com.solletix.core.models.storelocator

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

data class StoreAvailabilityList(
    val id: String,
    val storeIdentifiers: Collection<StoreAvailability.Id>
) : ArrayList<StoreAvailability.Id>(storeIdentifiers), Entity<StoreAvailabilityList> {


    class Identifier(id: String) : StringIdentifier<StoreAvailabilityList>(
        StoreAvailabilityList::class.java,
        id
    )

    /**
     * Wraps the id string in a fresh Identifier on every read, so the name, not the list contents,
     * identifies it.
     */
    override val identifier: com.solletix.core.library.datacore.Identifier<in StoreAvailabilityList>
        get() = Identifier(id)
}
