/*
 * Supplies product-detail key action buttons. install stores the product info and resources from
 * the extension point, and getItems later reads them to build at most one URL button, for chat.
 * install must run first; otherwise both fields stay null and getItems returns an empty list.
 */
package com.ralrolia.solletix.app.extensions

import com.ralrolia.solletix.app.R
import com.solletix.core.extensions.PDVKeyActionButtonExtension
import com.solletix.core.extensions.PDVKeyActionButtonExtensionPoint
import com.solletix.core.library.productdetail.description.PDVKeyActionButtons
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.catalog.products.ProductInfo

class DenhamKeyActionButtonExtension : PDVKeyActionButtonExtension {

    /**
     * Both fields stay null when install receives a null extension point.
     */
    private var productInfo: ProductInfo? = null
    private var resources: Resources? = null

    override fun install(extensionPoint: PDVKeyActionButtonExtensionPoint?) {
        productInfo = extensionPoint?.productInfo
        resources = extensionPoint?.resources
    }

    override fun getItems(): List<PDVKeyActionButtons.Item> {
        val items = mutableListOf<PDVKeyActionButtons.Item>()

        // The button is added only when the product has a non-null c_chat attribute, whose value
        // is passed as the last argument of Item.url.
        productInfo?.let { info ->
            info.getCustomAttributeString("c_chat")?.let {
                // Falls back to the fixed English text when resources are missing or return null;
                // the same title is passed twice to Item.url.
                val title = resources?.getString(R.string.key_action_button_chat) ?: "Chat with us"
                items.add(
                    PDVKeyActionButtons.Item.url(
                        "chat",
                        100,
                        title,
                        R.drawable.chat_kab,
                        title,
                        it
                    )
                )
            }
        }

        return items
    }

}
