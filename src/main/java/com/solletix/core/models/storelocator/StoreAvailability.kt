/*
 * Links an availability record to its store and exposes an entity identifier derived from the
 * availability's own id.
 */
package com.solletix.core.models.storelocator

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.Identifier
import com.solletix.core.library.datacore.StringIdentifier

data class StoreAvailability(
    val id: Id,
    val availability: Availability,
    val store: Store

) : Entity<StoreAvailability> {

    class Id(availabilityId: String) :
        StringIdentifier<StoreAvailability>(StoreAvailability::class.java, availabilityId)

    /**
     * Builds a new Id from availability.id on each read, not from the id field, so the two can
     * differ.
     */
    override val identifier: Identifier<in StoreAvailability>
        get() = Id(availability.id)
}
