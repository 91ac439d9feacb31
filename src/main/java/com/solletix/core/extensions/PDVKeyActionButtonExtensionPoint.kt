package com.solletix.core.extensions

import com.solletix.core.library.extensions.ExtensionPoint
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.ProductInfo

/**
 * The key action buttons on a product's page; extensions add buttons for the product shown.
 */
interface PDVKeyActionButtonExtensionPoint : ExtensionPoint {
    val productInfo: ProductInfo
    val resources: Resources
    val configuration: StoreConfiguration
}
