/*
 * Bundles all related-product groups of one product as a DataCore entity keyed by the product id,
 * so it can be stored with putEntity and later found through its Identifier.
 */
package com.solletix.core.library.productdetail.description.relatedproducts

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

data class RelatedProductGroups (
		val productId: String,
		val groups: List<RelatedProductGroup>
): Entity<RelatedProductGroups> {
    override val identifier: com.solletix.core.library.datacore.Identifier<in RelatedProductGroups>
        get() = Identifier(productId)

    class Identifier(val productId: String): StringIdentifier<RelatedProductGroups>(
        RelatedProductGroups::class.java, productId)
}
