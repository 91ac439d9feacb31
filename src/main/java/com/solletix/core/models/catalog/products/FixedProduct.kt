/*
 * Models a product with fixed attributes as a DetailedProduct subclass. The main constructor
 * passes every field to the DetailedProduct constructor unchanged, a second constructor rebuilds
 * one from any DetailedProduct, and a companion function builds a placeholder for an id that was
 * not found. Its configurator is always the simple kind, built from the given ProductPair filtered
 * to leave out VariableProduct entries.
 */
package com.solletix.core.models.catalog.products

import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.models.catalog.products.attributes.CustomAttribute
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory

class FixedProduct : DetailedProduct {

    companion object {
        fun createNotFoundDummy(entityId : String) : DetailedProduct {
            // The placeholder keeps only the id: name and sku are blank, it is marked unavailable,
            // and it has no parent and no media. All three pricing values are null, so callers
            // must handle null prices.
            return FixedProduct(entityId, "", "", isAvailable = false, parentProduct = null, pricing = Product.Pricing(null, null, null), mediaList = emptyList())
        }
    }

    constructor(
        id: String,
        name: String,
        sku: String,
        isStoreAvailabilityEnabled: Boolean = false,
        isAvailable: Boolean = true,
        caption: String? = null,
        mediaList: List<Product.Media> = emptyList(),
        labels: List<ProductLabel> = emptyList(),
        promotions: List<ProductPromotion> = emptyList(),
        freeOfCharge: Boolean = false,
        pricing: Product.Pricing,
        description: String? = null,
        specifications: String? = null,
        sizeGuideUrl: String? = null,
        webUrl: String? = null,
        customAttributes: Collection<CustomAttribute> = emptyList(),
        variationAttributeValuesMap: Map<String, String>? = null,
        parentProduct: DetailedProduct.Identifier?,
        prefillBucket: String? = null
    ) : super(
        id,
        name,
        sku,
        isStoreAvailabilityEnabled,
        isAvailable,
        caption,
        mediaList,
        labels,
        promotions,
        freeOfCharge,
        pricing,
        description,
        specifications,
        sizeGuideUrl,
        webUrl,
        customAttributes,
        variationAttributeValuesMap,
        parentProduct,
        prefillBucket
    )

    /**
     * Reads each property of the given product and passes it in the primary constructor's order,
     * so a field added to the primary constructor must also be added here to carry over.
     */
    constructor(detailed: DetailedProduct) : this(
        detailed.id,
        detailed.name,
        detailed.sku,
        detailed.isStoreAvailabilityEnabled,
        detailed.isAvailable,
        detailed.caption,
        detailed.mediaList,
        detailed.labels,
        detailed.promotions,
        detailed.freeOfCharge,
        detailed.pricing,
        detailed.description,
        detailed.specifications,
        detailed.sizeGuideUrl,
        detailed.webUrl,
        detailed.customAttributes,
        detailed.variationAttributeValuesMap,
        detailed.parentProduct,
        detailed.prefillBucket
    ) {}

    /**
     * shouldReserveSpace is ignored here, so the result never depends on it, unlike
     * OutlinedProduct.
     */
    override fun createConfigurator(factory: ProductConfiguratorFactory, pair: ProductPair, shouldReserveSpace: Boolean): ProductConfigurator {
        return factory.createSimpleConfigurator(pair.filterPair(null) { it !is VariableProduct })
    }
}
