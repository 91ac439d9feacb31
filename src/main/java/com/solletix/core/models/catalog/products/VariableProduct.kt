/*
 * A variable product wraps a detailed product together with its variant products and its variation
 * attributes, which are keyed by attribute id. Variant lookups filter the variants list lazily
 * through predicates, and a configuration is first turned into a predicate by matchesPartially.
 * Attribute value lookups go through two maps: the attribute id selects the attribute, then the
 * value id selects the value. Both variants and variationAttributes are vars, so every lookup
 * reads whatever was last assigned to them. createConfigurator removes FixedProduct entries from
 * the pair before it hands the pair to the factory.
 */
package com.solletix.core.models.catalog.products

import com.solletix.core.library.datacore.EntityIdentifierComparator
import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.library.util.F
import com.solletix.core.models.catalog.products.attributes.CustomAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory

import io.reactivex.rxjava3.functions.Function

import java.util.TreeSet

class VariableProduct(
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
    var variants: List<DetailedProduct> = emptyList(),
    var variationAttributes: Map<String, VariationAttribute> = emptyMap(),
    prefillBucket: String? = null
) : DetailedProduct(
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
) {

    /**
     * Copies every field of an existing DetailedProduct, adds the given variants and attributes,
     * and passes prefillBucket last to match the primary constructor's order.
     */
    constructor(
        detailed: DetailedProduct,
        variants: List<DetailedProduct>,
        configurableAttributes: Map<String, VariationAttribute>
    ) : this(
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
        variants,
        configurableAttributes,
        detailed.prefillBucket
    )

    fun getChildProductsMatchingConfiguration(configuration: VariableProductConfiguration?): Iterable<DetailedProduct> {
        // A null configuration gives no variants at all, not every variant.
        return if (configuration == null) emptyList()
        else getChildProducts(configuration.matchesPartially())
    }

    // Lazily yields the variants that satisfy every given predicate
    fun getChildProducts(vararg predicates: VariantPredicate): Iterable<DetailedProduct> {
        // With no predicates, all() is true on the empty sequence, so every variant passes.
        // Otherwise the predicates run in the given order and stop at the first one that returns
        // false.
        return F.lazyFilter(
            variants
        ) { childProduct ->
            predicates.asSequence().all { predicate ->
                predicate.apply(childProduct)
            }
        }
    }

    /**
     * A new list is built on each access, in the iteration order of the map's keys.
     */
    val variationAttributeIdentifiers: List<VariationAttribute.Identifier>
        get() = variationAttributes.keys.asSequence().map { VariationAttribute.Identifier(it) }
            .toList()

    /**
     * The pair holds the attribute id first and the value id second. The result is null if either
     * id is missing from its map.
     */
    fun getVariationAttributeValue(variationEntry: Pair<String, String>): VariationAttributeValue? {
        val attribute: VariationAttribute? = variationAttributes[variationEntry.first]
        return attribute?.values?.get(variationEntry.second)
    }

    fun getValuesForConfigurableAttribute(attributeIdentifier: VariationAttribute.Identifier): Set<VariationAttributeValue> {
        // The TreeSet orders elements by EntityIdentifierComparator, and values that the
        // comparator reports as equal are kept only once.
        val values: MutableSet<VariationAttributeValue> =
            TreeSet(EntityIdentifierComparator)
        val attribute = variationAttributes[attributeIdentifier.variationAttributeId]
        // An unknown attribute id returns an empty set rather than null.
        if (attribute != null) {
            for ((_, value) in attribute.values) {
                values.add(value)
            }
        }
        return values
    }

    interface VariantPredicate : Function<DetailedProduct, Boolean>

    override fun createConfigurator(
        factory: ProductConfiguratorFactory,
        pair: ProductPair,
        shouldReserveSpace: Boolean
    ): ProductConfigurator {
        /**
         * Calls filterPair with null and a predicate that rejects any FixedProduct, so only
         * non-fixed products reach the variable configurator.
         */
        val filteredPair = pair.filterPair(
            null
        ) { detailedProduct -> detailedProduct !is FixedProduct }
        return factory.createVariableConfigurator(filteredPair)
    }
}
