package com.solletix.core.models.catalog.products.availability

import com.solletix.core.models.catalog.products.Product

/**
 * The availability of a product and its variants.
 */
interface AvailabilitySet {
    fun getAvailability(product: Product): Availability
}
