package com.solletix.core.util

import com.solletix.core.models.catalog.products.ProductInfo

/**
 * Product settings kept in custom attributes.
 */
object ProductHelper {
    /** Custom attribute saying whether customers may ask to be told when the product is back in stock. */
    const val BACK_IN_STOCK_ATTRIBUTE = "back_in_stock_enabled"

    /**
     * The product's back-in-stock setting; null when the product does not say.
     */
    @JvmStatic
    fun isBackInStockEnabledForProduct(product: ProductInfo): Boolean? {
        return when (product.getCustomAttributeString(BACK_IN_STOCK_ATTRIBUTE)?.trim()?.lowercase()) {
            null, "" -> null
            "true", "1", "yes" -> true
            else -> false
        }
    }
}
