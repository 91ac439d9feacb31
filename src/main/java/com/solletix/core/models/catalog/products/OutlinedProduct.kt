/*
 * Represents a product with one optional media item alongside the usual catalog fields. It is
 * stored through ProductImpl and identified by a string-keyed Identifier built from its id. The
 * constructor hands the base fields to ProductImpl, then sets its own mediaList and mediaItem,
 * filling an empty list from the item. createConfigurator switches on shouldReserveSpace between a
 * variable configurator and a simple one, each given the pair filtered by product type.
 */
package com.solletix.core.models.catalog.products

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier
import com.solletix.core.library.room.entities.cart.ProductLabel
import com.solletix.core.library.room.entities.cart.ProductPromotion
import com.solletix.core.models.catalog.products.attributes.CustomAttribute
import com.solletix.core.viewmodels.ProductConfigurator
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory

class OutlinedProduct : ProductImpl, Entity<OutlinedProduct> {

    class Identifier : StringIdentifier<OutlinedProduct>, Product.Identifier<OutlinedProduct> {
        constructor(entityId: String) : super(OutlinedProduct::class.java, entityId)
        constructor(product: Product) : this(product.id)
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
        mediaItem: Product.Media? = null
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
        customAttributes
    ) {
        // mediaList is overridden with its own backing field, so it has to be assigned here even
        // though the same list was already passed to super.
        this.mediaList = mediaList
        this.mediaItem = mediaItem

        // For example, an empty mediaList with mediaItem set to an Image gives a one-element list
        // holding that Image; a non-empty list is kept as given and the item is not added.
        if(this.mediaList.isEmpty() && mediaItem != null) {
            // Fill the media with the specified item
            this.mediaList = listOf(mediaItem)
        }
    }

    val mediaItem : Product.Media?
    override var mediaList : List<Product.Media>

    override fun createConfigurator(factory: ProductConfiguratorFactory, pair: ProductPair, shouldReserveSpace: Boolean): ProductConfigurator {
        // When true, FixedProduct entries are filtered out for the variable configurator;
        // otherwise VariableProduct entries are filtered out for the simple one.
        return if(shouldReserveSpace)
            factory.createVariableConfigurator(pair.filterPair(null) { it !is FixedProduct })
        else
            factory.createSimpleConfigurator(pair.filterPair(null) { it !is VariableProduct })
    }

    /**
     * Looks only at mediaItem, so a Video or a null item gives null even when mediaList holds
     * images.
     */
    override val imagePath: String?
        get() = (mediaItem as? Product.Media.Image)?.path

    /**
     * A new Identifier is built from the id on every access.
     */
    override val identifier: com.solletix.core.library.datacore.Identifier<in OutlinedProduct>
        get() = Identifier(this)
}
