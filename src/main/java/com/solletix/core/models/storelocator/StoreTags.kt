/*
 * Holds a named list of StoreTag ids by extending ArrayList. The storeTagIdentifiers collection is
 * copied into the list at construction, and the id string serves as the entity identifier.
 */
package com.solletix.core.models.storelocator

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

data class StoreTags(
    val id: String,
    val storeTagIdentifiers: Collection<StoreTag.Id>
) : ArrayList<StoreTag.Id>(storeTagIdentifiers), Entity<StoreTags> {


    class Identifier(id: String) : StringIdentifier<StoreTags>(
        StoreTags::class.java,
        id
    )

    /**
     * Creates a new Identifier from id on every read.
     */
    override val identifier: com.solletix.core.library.datacore.Identifier<in StoreTags>
        get() = Identifier(id)
}
