/*
 * Presents a master product as seen through one of its variants: display fields take the variant's
 * value and fall back to the master's when it is null or, for lists, empty. Identity,
 * availability, prices, prefill bucket and promotions are always read from the master. Every
 * getter delegates on each read, so changes in either product show through.
 */
package com.solletix.core.models.catalog.products

import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion

/**
 * The master product as it looks in a variant: the variant's own look (images, caption, texts)
 * where it has one, the master's for the rest. Identity and prices stay the master's.
 */
class InheritingProductInfo(private val master: ProductInfo, private val variant: ProductInfo) : ProductInfo {

    /**
     * Resolved per attribute code, so one wrapper can show some attributes from the variant and
     * others from the master.
     */
    override fun getCustomAttributeString(attributeCode: String): String? =
        variant.getCustomAttributeString(attributeCode) ?: master.getCustomAttributeString(attributeCode)

    override fun getCustomAttributeName(attributeCode: String): String? =
        variant.getCustomAttributeName(attributeCode) ?: master.getCustomAttributeName(attributeCode)

    override val id: String get() = master.id
    override val name: String get() = master.name
    override val sku: String get() = master.sku
    override val isAvailable: Boolean get() = master.isAvailable
    override val isStoreAvailabilityEnabled: Boolean get() = master.isStoreAvailabilityEnabled
    override val imagePath: String? get() = variant.imagePath ?: master.imagePath
    /**
     * ifEmpty treats an empty variant list like a missing one, whereas for the nullable texts an
     * empty string from the variant still wins over the master's.
     */
    override val mediaList: List<Product.Media> get() = variant.mediaList.ifEmpty { master.mediaList }
    override val description: String? get() = variant.description ?: master.description
    override val specifications: String? get() = variant.specifications ?: master.specifications
    override val sizeGuideUrl: String? get() = variant.sizeGuideUrl ?: master.sizeGuideUrl
    override val webUrl: String? get() = variant.webUrl ?: master.webUrl
    /**
     * Both priceInfo and pricing come from the master, so this pricing is the master's own even
     * where it differs from what its priceInfo would give.
     */
    override val priceInfo: PriceInfo? get() = master.priceInfo
    override val pricing: Product.Pricing get() = master.pricing
    override val caption: String? get() = variant.caption ?: master.caption
    override val prefillBucket: String? get() = master.prefillBucket
    override val labels: List<ProductLabel> get() = variant.labels.ifEmpty { master.labels }
    override val promotions: List<ProductPromotion> get() = master.promotions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InheritingProductInfo) return false
        return master == other.master && variant == other.variant
    }

    /**
     * Matches equals. Master and variant are compared in position, so swapping them gives a
     * different, unequal wrapper.
     */
    override fun hashCode(): Int = 31 * master.hashCode() + variant.hashCode()
}
