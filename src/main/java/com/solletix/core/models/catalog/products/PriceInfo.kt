/*
 * Gives the effective and original price, both nullable, and a free-of-charge flag.
 */
package com.solletix.core.models.catalog.products

interface PriceInfo {
    val effectivePrice: Double?
    val originalPrice: Double?
    val isFreeOfCharge: Boolean
}
