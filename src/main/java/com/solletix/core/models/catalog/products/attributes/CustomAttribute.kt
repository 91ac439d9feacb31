/*
 * Holds a named attribute whose display text is its value's toString, or null when there is no
 * value.
 */
package com.solletix.core.models.catalog.products.attributes

class CustomAttribute(
    val id: String,
    val name: String?,
    val value: Any?
) {
    val displayValueString: String?
        get() = value?.toString()
}
