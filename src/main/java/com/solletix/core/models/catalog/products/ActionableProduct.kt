package com.solletix.core.models.catalog.products

import com.solletix.core.models.catalog.products.availability.Availability
import com.solletix.core.util.ProductHelper
import com.solletix.core.viewmodels.ProductConfigurator

/**
 * A product ready to be put in the cart or watched for stock: the master product, the product that
 * is actually bought (the master itself, or the chosen variant) and its availability.
 */
open class ActionableProduct(
    val masterProduct: Product,
    val effectiveProduct: DetailedProduct,
    val availability: Availability,
    val customisation: ProductCustomisation?,
    private val configuratorFactory: ConfiguratorFactory
) {
    fun interface ConfiguratorFactory {
        fun create(): ProductConfigurator
    }

    /**
     * A new configurator set to this product, e.g. for its cart line.
     */
    fun createConfigurator(): ProductConfigurator = configuratorFactory.create()

    /**
     * The product's own setting, or the master's, and true when neither says.
     */
    open fun isBackInStockEnabledForProduct(): Boolean =
        ProductHelper.isBackInStockEnabledForProduct(effectiveProduct)
            ?: ProductHelper.isBackInStockEnabledForProduct(masterProduct)
            ?: true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ActionableProduct
        return masterProduct.id == other.masterProduct.id && effectiveProduct.identifier == other.effectiveProduct.identifier &&
            availability == other.availability && customisation == other.customisation
    }

    override fun hashCode(): Int = 31 * effectiveProduct.identifier.hashCode() + availability.hashCode()
}
