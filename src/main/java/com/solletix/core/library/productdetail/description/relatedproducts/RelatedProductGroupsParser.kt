/*
 * Turns the JSON related-products payload of one product into a RelatedProductGroups entity and
 * stores it in the caller's DataCore. parse sends each JSON group through groupParse, drops the
 * nulls it returns for unusable groups, then calls putEntity before returning that same object.
 * Each group's results are parsed by the injected ProductParser.
 */
package com.solletix.core.library.productdetail.description.relatedproducts

import com.solletix.core.jsonmodels.Product_related
import com.solletix.core.jsonmodels.Related_product_group
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.ProductParser
import javax.inject.Inject

class RelatedProductGroupsParser @Inject constructor(val parser: ProductParser) {
    fun parse(datacore: DataCore,
              productId: String,
              relatedProductGroups: Product_related): RelatedProductGroups {
        val relatedGroups = RelatedProductGroups(productId, relatedProductGroups.related_product_groups
            .map {
                groupParse(it)
            }.filterNotNull())
        datacore.putEntity(relatedGroups)
        return relatedGroups
    }

    // Groups without a product count or without results are skipped
    private fun groupParse(group: Related_product_group): RelatedProductGroup? {
        // A null or zero count, or an empty results list, all lead to null; after the null check
        // the count can be passed on as an Int.
        return if (group.product_count != 0 && group.product_count != null
                        && group.results.size != 0) {
            // Products parsed here go into this local DataCore, not the one given to parse, so
            // they are not stored as entities there.
            val core = DataCore()
            RelatedProductGroup(
                group.product_count,
                group.results.map {result -> parser.parse(core, result) },
                group.type.value()
            )
        } else {
            null
        }
    }
}
