/*
 * Supplies the default key action buttons for the product detail view. install copies the product,
 * store configuration and resources from the extension point, and getItems must only be called
 * after it because resources is lateinit. The returned list holds at most one item, the store
 * availability button.
 */
package com.solletix.core.extensions.common

import com.solletix.core.R
import com.solletix.core.extensions.PDVKeyActionButtonExtension
import com.solletix.core.extensions.PDVKeyActionButtonExtensionPoint
import com.solletix.core.library.productdetail.description.PDVKeyActionButtons
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreAvailabilityNavigationRequest

class KeyActionButtonsDefaultExtension: PDVKeyActionButtonExtension {


    override fun getItems(): List<PDVKeyActionButtons.Item> {
        val result = mutableListOf<PDVKeyActionButtons.Item>()

        // Both flags must be true. A null configuration fails the check, so getItems then returns
        // an empty list.
        if ((configuration?.isStoreStockEnabled == true &&
                    configuration?.buildSupportsStoreStockFeature() == true))
        {
            // A null productInfo passes a null id into the incomplete navigation request.
            result.add(
                PDVKeyActionButtons.Item(
                    identifier = STORE_AVAILABILITY,
                    sortHint = 500,
                    buttonTitle = resources.getString(R.string.store_stock_entry_button_title),
                    iconResId = R.drawable.store_availability_button_icon,
                    contentTitle = resources.getString(R.string.store_stock_title),
                    navigationRequest = StoreAvailabilityNavigationRequest.IncompleteStoreAvailabilityNavigationRequest(productInfo?.id)
                )
            )
        }
        return result
    }

    override fun install(extensionPoint: PDVKeyActionButtonExtensionPoint) {
        productInfo = extensionPoint.productInfo
        configuration = extensionPoint.configuration
        resources = extensionPoint.resources
    }

    companion object {
        const val STORE_AVAILABILITY = "store_availability"
    }

    var productInfo: ProductInfo? = null
    var configuration: StoreConfiguration? = null
    /**
     * Reading this before install throws UninitializedPropertyAccessException.
     */
    lateinit var resources: Resources
}
