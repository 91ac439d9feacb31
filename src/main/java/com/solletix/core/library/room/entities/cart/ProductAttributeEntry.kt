/*
 * Pairs an attribute code with an optional display value string.
 */
package com.solletix.core.library.room.entities.cart

data class ProductAttributeEntry(val code: String,
                                 val displayValueString: String?)
