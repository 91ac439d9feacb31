package com.solletix.core.models.catalog.products.availability

import com.solletix.core.models.catalog.products.Product

/**
 * Every product is as available as it says of itself.
 */
object DefaultAvailabilitySet : AvailabilitySet {
    override fun getAvailability(product: Product): Availability = Availability.defaultAvailabilityForProduct(product)
}
