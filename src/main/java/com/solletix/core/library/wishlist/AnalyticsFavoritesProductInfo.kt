package com.solletix.core.library.wishlist

import com.solletix.core.models.catalog.products.Product

/**
 * What the analytics trackers report of a product added to or removed from the favourites.
 */
data class AnalyticsFavoritesProductInfo(
    val sku: String?,
    val name: String?,
    val pricing: Product.Pricing
) {
    companion object {
        @JvmStatic
        fun create(product: Product): AnalyticsFavoritesProductInfo =
            AnalyticsFavoritesProductInfo(product.sku, product.name, product.pricing)
    }
}
