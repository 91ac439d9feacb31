package com.solletix.core.extensions

import com.solletix.core.library.extensions.ExtensionPoint
import com.solletix.core.library.resources.Resources

/**
 * The rows of a product's description; extensions add rows.
 */
interface ProductDescriptionExtensionPoint : ExtensionPoint {
    val resources: Resources
}
