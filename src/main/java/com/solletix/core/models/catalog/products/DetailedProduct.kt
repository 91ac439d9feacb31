package com.solletix.core.models.catalog.products

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier
import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.models.catalog.products.attributes.CustomAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory

/**
 * A product as the product page shows it. The parameters carry the names the parser passes
 * (isStoreOnly, media, labelIds, ...); the properties carry the names the rest of the app reads.
 * A variant keeps its parent's identifier and the attribute values that select it.
 */
abstract class DetailedProduct(
    id: String,
    name: String,
    sku: String,
    isStoreOnly: Boolean,
    isAvailable: Boolean,
    caption: String?,
    media: List<Product.Media>,
    labelIds: List<ProductLabel>,
    promotionIds: List<ProductPromotion>,
    freeOfCharge: Boolean = false,
    pricing: Product.Pricing,
    description: String?,
    specifications: String?,
    sizeGuideUrl: String?,
    web_url: String?,
    customAttributes: Collection<CustomAttribute>,
    variation_attribute_values: Map<String, String>?,
    parent: Identifier?,
    prefill_bucket: String?
) : ProductImpl(
    id,
    name,
    sku,
    isStoreOnly,
    isAvailable,
    caption,
    media,
    labelIds,
    promotionIds,
    freeOfCharge,
    pricing,
    description,
    specifications,
    sizeGuideUrl,
    web_url,
    customAttributes
), Entity<DetailedProduct> {

    /**
     * A product is identified by its id under its parent's identifier, so a variant id is unique
     * per master product. A top-level product has no parent.
     */
    class Identifier(val parent: Identifier?, val productId: String) :
        StringIdentifier<DetailedProduct>(DetailedProduct::class.java, productId),
        Product.Identifier<DetailedProduct> {

        constructor(productId: String) : this(null, productId)

        override fun equals(other: Any?): Boolean =
            other is Identifier && super.equals(other) && parent == other.parent

        override fun hashCode(): Int = 31 * super.hashCode() + (parent?.hashCode() ?: 0)

        override fun toString(): String = "DetailedProduct.Identifier(parent: $parent, id: $productId)"
    }

    /** Attribute id to value id, the values that select this variant; null for a master product. */
    val variationAttributeValuesMap: Map<String, String>? = variation_attribute_values

    val parentProduct: Identifier? = parent

    override val prefillBucket: String? = prefill_bucket

    override val identifier: Identifier
        get() = Identifier(parentProduct, id)

    /**
     * The variation values of this variant as a configuration; null when it has none.
     */
    val configuration: VariableProductConfiguration?
        get() = variationAttributeValuesMap?.let { map ->
            VariableProductConfiguration(map.entries.associate { (attributeId, valueId) ->
                VariationAttribute.Identifier(attributeId) to VariationAttributeValue.Identifier(attributeId, valueId)
            })
        }

    /**
     * A product without variants is configured like a fixed product.
     */
    override fun createConfigurator(factory: ProductConfiguratorFactory, pair: ProductPair, shouldReserveSpace: Boolean): ProductConfigurator? {
        return factory.createSimpleConfigurator(pair)
    }
}
