/*
 * Converts product JSON models into catalog model objects and registers each result with the
 * DataCore through putEntity. Outlined products map field by field. Detailed products first become
 * an anonymous DetailedProduct holding the shared fields, which is then wrapped as a FixedProduct,
 * or as a VariableProduct when a configuration is present. A VariableProduct's variants are parsed
 * recursively, and each one gets an Identifier that chains back to its parent. Variation
 * attributes and their values are looked up in the DataCore by identifier first and built only
 * when absent.
 */
package com.solletix.core.library.datacore

import com.solletix.core.jsonmodels.Configuration
import com.solletix.core.jsonmodels.Custom_attribute
import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.jsonmodels.Label
import com.solletix.core.jsonmodels.Media_item
import com.solletix.core.jsonmodels.Outlined_product
import com.solletix.core.jsonmodels.Pricing
import com.solletix.core.jsonmodels.Product_promotion
import com.solletix.core.jsonmodels.Product_variation_attribute
import com.solletix.core.jsonmodels.Product_variation_attribute_value
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.library.util.ColorParser
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.FixedProduct
import com.solletix.core.models.catalog.products.OutlinedProduct
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.VariableProduct
import com.solletix.core.models.catalog.products.attributes.CustomAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue
import com.solletix.core.util.CrashReporter
import java.text.NumberFormat
import javax.inject.Inject

class ProductParser @Inject constructor(
    resources: Resources,
    private val crashReporter: CrashReporter
) {

    /**
     * The number format uses the locale supplied by Resources, which is the only use of that
     * dependency here.
     */
    private val numberFormat: NumberFormat = NumberFormat.getNumberInstance(
        resources.locale
    )

    init {
        // With grouping off, 1234.5 formats as 1234.5 rather than 1,234.5 in an English locale.
        numberFormat.isGroupingUsed = false
        numberFormat.minimumFractionDigits = 0
    }

    /**
     * Fails with a NullPointerException when id or name is missing. A null availability counts as
     * available, null lists become empty lists and a missing media item stays null. The product is
     * stored in the DataCore before it is returned.
     */
    fun parse(core: DataCore, product: Outlined_product): OutlinedProduct {
        val p = OutlinedProduct(
            id = product.id!!,
            name = product.name!!,
            sku = product.sku,
            isAvailable = product.available ?: true,
            caption = product.caption,
            labels = product.labels?.map { parseLabels(it) } ?: emptyList(),
            promotions = product.promotions?.map { parsePromotion(it) } ?: emptyList(),
            pricing = parsePricing(product.pricing),
            customAttributes = product.custom_attributes?.map { parseCustomAttribute(it) } ?: emptyList(),
            mediaItem = product.media_item?.let { parseMediaItem(it) }
        )


        core.putEntity(p)

        return p
    }

    /**
     * A top-level detailed product has no parent, and its own configuration is passed down as the
     * configuration every variant receives.
     */
    fun parse(core: DataCore, detail_product: Detailed_product) : DetailedProduct = parse(core,null,detail_product,detail_product.configuration)

    /**
     * This overload is also the entry point for recursion, where createVariableProduct passes the
     * variant's parent Identifier.
     */
    fun parse(core: DataCore, parent: DetailedProduct.Identifier?, detail_product: Detailed_product, parentConfiguration : Configuration?) : DetailedProduct = create(core,parent, detail_product, parentConfiguration)

    /**
     * A null store_availability or available defaults to true. The anonymous subclass only carries
     * the shared fields; the wrapper returned by createDetailedProduct is what gets stored and
     * returned.
     */
    private fun create(core :DataCore, parent: DetailedProduct.Identifier? , detail_product : Detailed_product, parentConfiguration: Configuration?) : DetailedProduct {
        val product = detail_product.run {

            val data = object : DetailedProduct(
                id = id!!,
                name = name,
                sku = sku,
                isStoreOnly = store_availability?:true,
                isAvailable = available?:true,
                caption = caption,
                media = media?.map { parseMediaItem(it) }?: emptyList(),
                labelIds = labels?.map { parseLabels(it) }?: emptyList(),
                promotionIds = promotions?.map { parsePromotion(it) }?: emptyList(),
                pricing = parsePricing(pricing),
                description = description,
                specifications = specifications,
                sizeGuideUrl = size_guide_url,
                web_url = web_url,
                customAttributes = custom_attributes?.map { parseCustomAttribute(it) }?: emptyList(),
                variation_attribute_values = variation_attribute_values,
                parent = parent,
                prefill_bucket = prefill_bucket
            ) {}

            // check config != null
            createDetailedProduct(core,parent , detail_product,data,parentConfiguration)

        }

        // By the time this runs, every variant has already been stored by its own recursive call,
        // so the children enter the DataCore before their parent.
        core.putEntity(product)


        return product
    }

    private fun createDetailedProduct(core : DataCore, parent: DetailedProduct.Identifier?, detail_product : Detailed_product, data : DetailedProduct, parentConfiguration: Configuration?) : DetailedProduct
    {
        // Only the presence of a configuration decides the type. A configuration with no variants
        // or attributes still yields a VariableProduct with an empty list and an empty map.
        val product = if(detail_product.configuration != null)
        {
            createVariableProduct(core, parent,detail_product,data,parentConfiguration)
        }
        else {
            createFixedProduct(data)
        }

        return product
    }

    private fun createFixedProduct( data: DetailedProduct) : FixedProduct
    {
        val product = FixedProduct(data)

        return product
    }

    private fun createVariableProduct( core : DataCore, parent: DetailedProduct.Identifier?, product_detail: Detailed_product, data: DetailedProduct, parentConfiguration: Configuration?) : VariableProduct
    {
        // Chaining the parent's identifier means a nested variant's identifier carries the whole
        // path up to the top-level product.
        val identifier = DetailedProduct.Identifier(parent,product_detail.id!!)
        // Attributes are keyed by their id, so if two share an id, associate keeps the later one.
        // A missing id throws a NullPointerException.
        val variationAttributes = product_detail.configuration?.variation_attributes?.associate { Pair(it.id!!,parseVariationAttribute(core,it)) }?: emptyMap()
        // Each variant receives the unchanged top-level configuration rather than this product's
        // own. A variant whose own configuration is non-null becomes a VariableProduct in turn.
        val variants = product_detail.configuration?.variants?.map { parse(core, identifier,it,parentConfiguration) }?: ArrayList()

        return VariableProduct(data, variants, variationAttributes)
    }

    private fun parseVariationAttributeValue(
        core: DataCore, variationAttributeIdentifier: VariationAttribute.Identifier,
        variation_attribute_value : Product_variation_attribute_value
    ) : VariationAttributeValue
    {
        // The value identifier is scoped to its attribute's identifier, so equal value ids under
        // different attributes stay separate entries.
        val identifier = VariationAttributeValue.Identifier(variationAttributeIdentifier,variation_attribute_value.id!!)
        // A value already stored under this identifier is returned as is, and the incoming name
        // and swatch are ignored.
        var value = core.getEntity<VariationAttributeValue?>(identifier)
        if(value == null)
        {
            value = variation_attribute_value.run {
                VariationAttributeValue(
                    id = id!!,
                    name = name,
                    swatch = swatch
                    , variationAttributeIdentifier
            )}

            core.putEntity(value)
        }

        return value

    }

    private fun parseVariationAttribute(core :DataCore,  variationAttribute: Product_variation_attribute) : VariationAttribute
    {


        // The identifier is built from the attribute id alone, so every product sharing an
        // attribute id resolves to the same stored entry.
        val identifier = VariationAttribute.Identifier(variationAttribute.id!!)
        //check if in core already
        var attr = core.getEntity<VariationAttribute?>(identifier)
        if(attr == null)
        {
            // Values are parsed only when the attribute is new. If the attribute is seen again
            // later, any values that appear only in that later payload are never added.
            val values = variationAttribute.values.associate { Pair(it.id!!,parseVariationAttributeValue(core,identifier, it)) }
            attr = variationAttribute.run {
                VariationAttribute(
                    id!!, name, values)
            }

            core.putEntity(attr)
        }

        return attr
    }


    private fun parseCustomAttribute(custom_attribute: Custom_attribute): CustomAttribute {
        return custom_attribute.run {
            CustomAttribute(
                id, name, value
            )
        }
    }

    /**
     * The effective and original prices pass through as given, and the custom map is cast to
     * string-to-double entries.
     */
    private fun parsePricing(pricing: Pricing): Product.Pricing {

        return pricing.run {
            Product.Pricing(
                effectivePrice = effective,
                originalPrice = original,
                custom = custom as Map<String, Double>?,
            )
        }
    }

    private fun parseMediaItem(media_item: Media_item): Product.Media {
        // Only vid builds a Video from its large and small sources. img and any unrecognised type
        // both become an Image from url.
        return when (media_item.type.value()) {
            "img" -> {
                media_item.run {
                    Product.Media.Image(url)
                }
            }

            "vid" -> {
                media_item.run {
                    Product.Media.Video(large, small)
                }
            }

            else -> {
                media_item.run {
                    Product.Media.Image(url)
                }
            }
        }
    }

    /**
     * Background and text colours are converted through ColorParser.parseListRGBA, while id,
     * display text and custom data pass through as given.
     */
    private fun parseLabels(label: Label): ProductLabel {
        return label.run {
            ProductLabel(
                id, display_text,
                ColorParser.parseListRGBA(label.background_color),
                ColorParser.parseListRGBA(label.text_color),
                custom
            )
        }
    }

    /**
     * Fails with a NullPointerException when id or name is missing.
     */
    private fun parsePromotion(promotion: Product_promotion): ProductPromotion {
        return promotion.run {
            ProductPromotion(id!!, name = name!!)
        }
    }
}
