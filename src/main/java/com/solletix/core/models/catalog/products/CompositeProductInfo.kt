package com.solletix.core.models.catalog.products

/**
 * A product's info with its prices taken from elsewhere, e.g. from the chosen variant.
 */
class CompositeProductInfo(private val productInfo: ProductInfo, override val priceInfo: PriceInfo?) : ProductInfo by productInfo {

    override val pricing: Product.Pricing
        get() = Product.Pricing(priceInfo?.effectivePrice, priceInfo?.originalPrice, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeProductInfo) return false
        return productInfo == other.productInfo && priceInfo == other.priceInfo
    }

    override fun hashCode(): Int = 31 * productInfo.hashCode() + (priceInfo?.hashCode() ?: 0)
}
