package com.solletix.core.models.catalog.products

import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue

/**
 * A chosen value per variation attribute. Instances are not changed: every change returns a new
 * configuration.
 */
class VariableProductConfiguration(values: Map<VariationAttribute.Identifier, VariationAttributeValue.Identifier>) :
    ProductConfiguration<VariationAttribute.Identifier, VariationAttributeValue.Identifier>(values) {

    /**
     * The value replaces whatever was chosen for its attribute.
     */
    fun configurationWith(value: VariationAttributeValue.Identifier): VariableProductConfiguration =
        VariableProductConfiguration(values + (value.attributeIdentifier to value))

    fun configurationWithout(attribute: VariationAttribute.Identifier): VariableProductConfiguration =
        VariableProductConfiguration(values - attribute)

    /**
     * The other configuration's values win where both choose a value for the same attribute.
     */
    fun configurationWithAll(other: VariableProductConfiguration): VariableProductConfiguration =
        VariableProductConfiguration(values + other.values)

    fun copy(): VariableProductConfiguration = VariableProductConfiguration(LinkedHashMap(values))

    /**
     * Passes the variants whose own configuration contains every value of this one.
     */
    fun matchesPartially(): VariableProduct.VariantPredicate {
        val configuration = this
        return object : VariableProduct.VariantPredicate {
            override fun apply(t: DetailedProduct): Boolean = t.configuration?.containsAll(configuration) ?: false
        }
    }

    companion object {
        private val EMPTY = VariableProductConfiguration(emptyMap())

        @JvmStatic
        fun emptyConfiguration(): VariableProductConfiguration = EMPTY
    }
}
