package com.solletix.core.models.catalog.products.availability

import com.solletix.core.models.catalog.products.PriceInfo
import com.solletix.core.models.catalog.products.ProductInfo

/**
 * Whether a product can be bought now, with the prices it is bought at.
 */
data class Availability(
    val purchaseAllowed: Boolean,
    override val effectivePrice: Double?,
    override val originalPrice: Double?,
    override val isFreeOfCharge: Boolean
) : PriceInfo {

    fun isPurchaseAllowed(): Boolean = purchaseAllowed

    /**
     * The same prices with the purchase allowed or not.
     */
    fun withPurchaseAllowed(allowed: Boolean): Availability = copy(purchaseAllowed = allowed)

    companion object {
        @JvmField
        val NOT_SALABLE = Availability(false, null, null, false)

        /**
         * What the product says of itself, before any availability call has answered.
         */
        @JvmStatic
        fun defaultAvailabilityForProduct(product: ProductInfo): Availability {
            val priceInfo = product.priceInfo
            return Availability(product.isAvailable, priceInfo?.effectivePrice, priceInfo?.originalPrice, priceInfo?.isFreeOfCharge ?: false)
        }
    }
}
