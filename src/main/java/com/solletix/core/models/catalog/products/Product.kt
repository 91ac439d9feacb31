/*
 * Declares the shared contract for catalog products: pricing, custom attributes and configurator
 * creation, plus nested types for identifiers, media, pricing and a status enum.
 */
package com.solletix.core.models.catalog.products

import com.solletix.core.library.datacore.Entity
import com.solletix.core.models.catalog.products.attributes.CustomAttribute
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory

interface Product : ProductInfo, PriceInfo {

    interface Identifier<P : Entity<P>> : com.solletix.core.library.datacore.Identifier<P>

    enum class Special { NONE, SOLD_OUT, NEW, SALE }

    sealed class Media {
        data class Image(val path : String) : Media()
        data class Video(val large : String?, val small : String?) : Media()
    }

    /**
     * Each price may be null; the not-found placeholder in FixedProduct sets all three to null.
     */
    data class Pricing(val effectivePrice: Double?, val originalPrice: Double?, val custom: Map<String, Double>?)

    override var pricing: Pricing

    fun getCustomAttributeValue(attributeCode: String): CustomAttribute?

    val customAttributes : Collection<CustomAttribute>

    /**
     * Declared nullable, though both implementations shown here return a configurator.
     */
    fun createConfigurator(factory: ProductConfiguratorFactory, pair: ProductPair, shouldReserveSpace: Boolean): ProductConfigurator?

    val isPresentable: Boolean
}
