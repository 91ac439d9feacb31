package com.solletix.core.models.catalog.products

import com.solletix.core.models.catalog.products.availability.Availability

/**
 * A variant of a variable product that can be acted on, with the configuration that selects it and
 * the master's default configuration.
 */
class ActionableVariableProduct(
    masterProduct: VariableProduct,
    variant: DetailedProduct,
    @JvmField val defaultConfiguration: VariableProductConfiguration?,
    @JvmField val configuration: VariableProductConfiguration?,
    availability: Availability,
    customisation: ProductCustomisation?,
    configuratorFactory: ConfiguratorFactory
) : ActionableProduct(masterProduct, variant, availability, customisation, configuratorFactory) {

    override fun equals(other: Any?): Boolean =
        super.equals(other) && configuration == (other as ActionableVariableProduct).configuration

    override fun hashCode(): Int = 31 * super.hashCode() + (configuration?.hashCode() ?: 0)
}
