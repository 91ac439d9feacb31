package com.solletix.core.models.storelocator

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

/**
 * The ids of a store list (e.g. the result of one store search), kept in DataCore under the
 * search's key; the stores themselves are separate entities.
 */
data class Stores(
    val id: String,
    val storeIdentifiers: Collection<Store.Id>
) : ArrayList<Store.Id>(storeIdentifiers), Entity<Stores> {

    class Identifier(id: String) : StringIdentifier<Stores>(
        Stores::class.java,
        id
    )

    override val identifier: com.solletix.core.library.datacore.Identifier<in Stores>
        get() = Identifier(id)
}
