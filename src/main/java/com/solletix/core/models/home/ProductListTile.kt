/*
 * Holds a product-list tile's title, recommender id, category id, type string and optional filter
 * list; its viewType is fixed to PRODUCT_LIST.
 */
package com.solletix.core.models.home

import com.solletix.core.models.catalog.products.filters.FilterList

class ProductListTile(
    id: String?,
    resource: LinkedResource?,
    var title: String?,
    var recommenderId: String?,
    var type: String?,
    var categoryId: String?,
    val filterList: FilterList?,
    accessibilityText: String?
) : Tile(Tile.PRODUCT_LIST, id, resource, accessibilityText) {

    /**
     * Known values for [type], which still accepts any string.
     */
    companion object {
        const val TYPE_RECOMMENDATION = "recommendation"
        const val TYPE_RECENTLY_VIEWED = "recently_viewed"
        const val TYPE_CATEGORY = "category"
    }
}
