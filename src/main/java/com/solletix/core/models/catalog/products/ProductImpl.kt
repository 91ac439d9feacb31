package com.solletix.core.models.catalog.products

import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.models.catalog.products.attributes.CustomAttribute

/**
 * The fields every product model shares. A product is its own price info: the prices come from
 * [pricing], and [freeOfCharge] marks bonus copies.
 */
abstract class ProductImpl(
    override val id: String,
    override val name: String,
    override val sku: String,
    override val isStoreAvailabilityEnabled: Boolean,
    override val isAvailable: Boolean,
    override val caption: String?,
    mediaList: List<Product.Media>,
    override val labels: List<ProductLabel>,
    override val promotions: List<ProductPromotion>,
    val freeOfCharge: Boolean,
    override var pricing: Product.Pricing,
    override val description: String?,
    override val specifications: String?,
    override val sizeGuideUrl: String?,
    override val webUrl: String?,
    override val customAttributes: Collection<CustomAttribute>
) : Product {

    override var mediaList: List<Product.Media> = mediaList

    /**
     * The path of the first image in the media list, or null when it holds no image.
     */
    override val imagePath: String?
        get() = mediaList.firstNotNullOfOrNull { (it as? Product.Media.Image)?.path }

    override val priceInfo: PriceInfo?
        get() = this

    override val prefillBucket: String?
        get() = null

    override val effectivePrice: Double?
        get() = pricing.effectivePrice

    override val originalPrice: Double?
        get() = pricing.originalPrice

    override val isFreeOfCharge: Boolean
        get() = freeOfCharge

    /**
     * A product without a name (such as the placeholder for an id that was not found) is not shown.
     */
    override val isPresentable: Boolean
        get() = name.isNotEmpty()

    override fun getCustomAttributeValue(attributeCode: String): CustomAttribute? =
        customAttributes.firstOrNull { it.id == attributeCode }

    override fun getCustomAttributeString(attributeCode: String): String? =
        getCustomAttributeValue(attributeCode)?.displayValueString

    override fun getCustomAttributeName(attributeCode: String): String? =
        getCustomAttributeValue(attributeCode)?.name
}
