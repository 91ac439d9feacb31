package com.solletix.core.extensions

import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.extensions.Extension
import com.solletix.core.library.productdetail.description.ProductDescriptionConfiguration
import com.solletix.core.models.catalog.products.ProductInfo

/**
 * Adds rows to a product's description.
 */
interface ProductDescriptionExtension : Extension<ProductDescriptionExtensionPoint> {

    fun getItems(
        productInfo: ProductInfo,
        productPurchaseContext: ProductPurchaseContext?
    ): Collection<ProductDescriptionConfiguration>

    /**
     * A titled text row; when isURL the text is a link that opens in the app.
     */
    data class RowDescriptionConfiguration(
        override val identifier: String,
        override val sortHint: Int,
        val isURL: Boolean,
        val name: String,
        val text: String
    ) : ProductDescriptionConfiguration
}
