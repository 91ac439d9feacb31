/*
 * Stores a flattened snapshot of a product and turns it back into product and price views. create
 * copies a Product's identity, availability, image, caption, prices and prefill bucket into the
 * snapshot, and rebuilds its attributes, labels and promotions as plain entries. Adapter then
 * serves the snapshot through ProductInfo and PriceInfo, acting as its own price info. Values the
 * snapshot does not keep (description, specifications, size guide, web URL and attribute names)
 * come back null, and isFreeOfCharge is always false.
 */
package com.solletix.core.library.room.entities.cart

import com.solletix.core.library.util.F
import com.solletix.core.models.catalog.products.PriceInfo
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductInfo

/**
 * Only the three lists, both prices and prefillBucket lack defaults and must be passed; the rest
 * default to empty strings, null, salable true and store availability false.
 */
data class ProductInfoCache(

        val entityId: String = "",

        val name: String = "",

        val sku: String = "",

        val isSalable: Boolean = true,

        val isStoreAvailabilityEnabled: Boolean = false,

        val imagePath: String? = null,

        val caption: String? = null,

        val productAttributeEntries: List<ProductAttributeEntry>,

        val productPromotions: List<ProductPromotion>,

        val productLabels: List<ProductLabel>,


        val effectivePrice: Double?,


        val originalPrice: Double?,

        val prefillBucket: String?

) {


    // Exposes a cached product through the product and price interfaces; it is its own price info.
    class Adapter(private val cache: ProductInfoCache) : ProductInfo, PriceInfo {

        /**
         * Linear scan that returns the display value of the first entry whose code matches, so
         * with duplicate codes the earliest entry wins; an empty list or no match gives null.
         */
        override fun getCustomAttributeString(attributeCode: String): String? {
            for (attribute in cache.productAttributeEntries) {
                if (attribute.code == attributeCode) {
                    return attribute.displayValueString
                }
            }
            return null
        }

        /**
         * Attribute names are not kept in the snapshot, so this is null for every code.
         */
        override fun getCustomAttributeName(attributeCode: String): String? {

            return null
        }

        override val id: String
            get() = cache.entityId

        override val name: String
            get() = cache.name

        override val sku: String
            get() = cache.sku

        override val isAvailable: Boolean
            get() = cache.isSalable

        override val isStoreAvailabilityEnabled: Boolean
            get() = cache.isStoreAvailabilityEnabled

        override val imagePath: String?
            get() = cache.imagePath

        /**
         * For example, imagePath "a.jpg" gives a single Image entry, while a null imagePath gives
         * an empty list.
         */
        override val mediaList: List<Product.Media>
            get() = if (cache.imagePath != null) listOf<Product.Media>(Product.Media.Image(cache.imagePath)) else emptyList()

        override val description: String? = null

        override val specifications: String? = null

        override val sizeGuideUrl: String? = null

        override val webUrl: String? = null

        /**
         * Returning the adapter itself means price info is never null here, and both prices are
         * read straight from the cache.
         */
        override val priceInfo: PriceInfo?
            get() = this

        override val caption: String?
            get() = cache.caption

        override val prefillBucket: String?
            get() = cache.prefillBucket

        override val labels: List<ProductLabel>
            get() = cache.productLabels

        override val promotions: List<ProductPromotion>
            get() = cache.productPromotions

        override val effectivePrice: Double?
            get() = cache.effectivePrice

        override val originalPrice: Double?
            get() = cache.originalPrice

        /**
         * Fixed false whatever the prices are, so even an effectivePrice of 0.0 does not report
         * the product as free.
         */
        override val isFreeOfCharge: Boolean
            get() = false

    }

    companion object {

        /**
         * JvmStatic lets Java callers use ProductInfoCache.create without going through Companion.
         */
        @JvmStatic
        fun create(product: Product): ProductInfoCache {
            // Only each attribute's id and display string are kept, and the id becomes the entry's
            // code for later lookups.
            val attributes = F.map(product.customAttributes) { productAttributeValue ->
                ProductAttributeEntry(productAttributeValue.id, productAttributeValue.displayValueString)
            }

            val productLabels = F.map(product.labels) { productLabel ->
                ProductLabel(productLabel.id, productLabel.displayText,
                        productLabel.backgroundColor, productLabel.textColor, productLabel.custom)
            }

            val productPromotions = F.map(product.promotions) { productPromotion ->
                ProductPromotion(productPromotion.id, productPromotion.name)
            }

            // The arguments are positional and must follow the constructor order, in which
            // promotions come before labels.
            return ProductInfoCache(product.id, product.name, product.sku, product.isAvailable,
                    product.isStoreAvailabilityEnabled, product.imagePath, product.caption, attributes, productPromotions, productLabels,
                    product.pricing.effectivePrice, product.pricing.originalPrice, product.prefillBucket)
        }

    }
}
