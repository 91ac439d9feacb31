/*
 * Adds product description rows built from two custom attributes, care instructions and
 * delivery/returns info. install saves the resources, and getItems then turns each attribute into
 * a row with a sort hint, skipping any that is missing or blank. A row is flagged as a URL when
 * its text passes URLUtil.isValidUrl. Its name comes from a string resource, then the attribute's
 * display name, then its key, in that order.
 */
package com.ralrolia.solletix.app.extensions

import android.webkit.URLUtil
import androidx.annotation.StringRes
import com.ralrolia.solletix.app.R
import com.solletix.core.extensions.ProductDescriptionExtension
import com.solletix.core.extensions.ProductDescriptionExtensionPoint
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.productdetail.description.ProductDescriptionConfiguration
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.catalog.products.ProductInfo

class DenhamProductDescriptionExtension : ProductDescriptionExtension {

    /**
     * id is the custom attribute key; nameResId, when set, is tried before the attribute's own
     * name.
     */
    private data class RowData(val id: String, @StringRes val nameResId: Int? = null)

    /**
     * Set in install; calling getItems before install throws, because this lateinit field is still
     * uninitialised.
     */
    private lateinit var resources: Resources

    override fun install(extensionPoint: ProductDescriptionExtensionPoint) {
        this.resources = extensionPoint.resources
    }

    override fun getItems(
        productInfo: ProductInfo,
        productPurchaseContext: ProductPurchaseContext?,
    ): Collection<ProductDescriptionConfiguration> {
        val attributes = arrayOf(
            RowData(
                "c_careInstructions",
                R.string.product_description_list_care
            ),
            RowData(
                "c_appDeliveryAndReturns",
                R.string.product_description_delivery_return_info
            ),
        )

        // The index comes from the attribute array, so a skipped row leaves a gap: if care
        // instructions are blank, delivery still gets 2200, not 2100.
        return attributes.mapIndexedNotNull { i, item ->
            // Sort hints start at 2100
            createRow(productInfo, item, (i + 1) * 100 + 2000)
        }
    }

    private fun createRow(
        productInfo: ProductInfo,
        rowData: RowData,
        sortHint: Int
    ): ProductDescriptionConfiguration? {
        val descriptionText = productInfo.getCustomAttributeString(rowData.id)

        // Null, empty and whitespace-only values all yield no row.
        if (descriptionText.isNullOrBlank()) {
            return null
        }

        val isURL = URLUtil.isValidUrl(descriptionText)
        val name = if (rowData.nameResId != null) {
            // Attempt to retrieve from resources. If resource is missing, fallback to custom
            // attribute name. If also missing, fallback to key.
            resources.getString(rowData.nameResId)
                ?: productInfo.getCustomAttributeName(rowData.id)
                ?: rowData.id
        } else {
            // Attempt to retrieve custom attribute name. If missing, fallback to key.
            productInfo.getCustomAttributeName(rowData.id)
                ?: rowData.id
        }

        // The attribute key also serves as the row id.
        return ProductDescriptionExtension.RowDescriptionConfiguration(
            rowData.id,
            sortHint,
            isURL,
            name,
            descriptionText
        )
    }

}
