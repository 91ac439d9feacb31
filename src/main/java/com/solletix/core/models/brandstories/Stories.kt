/*
 * A Stories entity groups story pages under one id; its identifier is built from that id and the
 * Stories class on every read.
 */
package com.solletix.core.models.brandstories

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

data class Stories(
        val id: String,
        val pages: List<StoryPage>
) : Entity<Stories> {

    class Identifier constructor(id: String) : StringIdentifier<Stories>(Stories::class.java, id)

    override val identifier: com.solletix.core.library.datacore.Identifier<in Stories>
        get() = Identifier(id)
}
