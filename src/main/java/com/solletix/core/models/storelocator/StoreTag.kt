/*
 * Models a store tag with a name and a mutable checked flag that starts false, identified by its
 * typed Id.
 */
package com.solletix.core.models.storelocator

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.Identifier
import com.solletix.core.library.datacore.StringIdentifier

data class StoreTag(
    val id: Id,
    val name: String,
    var isChecked: Boolean = false
) : Entity<StoreTag> {

    override val identifier: Identifier<in StoreTag>
        get() = id

    /**
     * Binds the tag id string to the StoreTag class through StringIdentifier.
     */
    class Id(storeTagId: String) : StringIdentifier<StoreTag>(StoreTag::class.java, storeTagId)
}
