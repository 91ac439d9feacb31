/*
 * Describes what a product shows and costs, as read-only values shared by full products and by
 * wrappers such as the variant view. An implementer needs only priceInfo to get pricing, which is
 * derived from it unless overridden, with the third pricing component left null. Custom attributes
 * are looked up by code, for both their value text and their name.
 */
package com.solletix.core.models.catalog.products

import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion

interface ProductInfo {
    fun getCustomAttributeString(attributeCode: String): String?
    fun getCustomAttributeName(attributeCode: String): String?

    val id: String
    val name: String
    val sku: String
    val isAvailable: Boolean
    val isStoreAvailabilityEnabled: Boolean
    val imagePath: String?
    val mediaList: List<Product.Media>
    val description: String?
    val specifications: String?
    val sizeGuideUrl: String?
    val webUrl: String?
    val priceInfo: PriceInfo?
    val caption: String?
    val prefillBucket: String?
    val labels: List<ProductLabel>
    val promotions: List<ProductPromotion>

    /**
     * The prices as one value, taken from priceInfo unless the product keeps its own.
     */
    val pricing: Product.Pricing
        get() = Product.Pricing(priceInfo?.effectivePrice, priceInfo?.originalPrice, null)
}
