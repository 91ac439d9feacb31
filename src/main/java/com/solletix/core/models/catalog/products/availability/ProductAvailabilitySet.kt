package com.solletix.core.models.catalog.products.availability

import com.solletix.core.models.catalog.products.Product

/**
 * Availabilities answered by the server, by product id; they replace what the product said of
 * itself. A product the server did not name keeps its own availability.
 */
class ProductAvailabilitySet(private val availableById: Map<String, Boolean>) : AvailabilitySet {
    override fun getAvailability(product: Product): Availability {
        val default = Availability.defaultAvailabilityForProduct(product)
        val available = availableById[product.id] ?: return default
        return default.withPurchaseAllowed(available)
    }
}
