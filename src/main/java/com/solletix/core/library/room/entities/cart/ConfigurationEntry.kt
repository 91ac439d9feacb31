package com.solletix.core.library.room.entities.cart

import com.solletix.core.models.catalog.products.VariableProductConfiguration
import com.solletix.core.models.catalog.products.attributes.VariationAttribute
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue

/**
 * One chosen value of a configurable attribute (for example a size) of a cart line.
 */
data class ConfigurationEntry(val attributeId: String, val attributeValueId: String) {

    companion object {
        /**
         * The configuration the stored entries describe; no entries give the empty configuration.
         */
        fun configuration(entries: List<ConfigurationEntry>?): VariableProductConfiguration =
            VariableProductConfiguration((entries ?: emptyList()).associate {
                VariationAttribute.Identifier(it.attributeId) to VariationAttributeValue.Identifier(it.attributeId, it.attributeValueId)
            })

        /**
         * The entries that store a configuration, one per chosen value.
         */
        fun entries(configuration: VariableProductConfiguration): List<ConfigurationEntry> =
            configuration.entrySet().map { (attribute, value) ->
                ConfigurationEntry(attribute.variationAttributeId, value.variationAttributeValueId!!)
            }
    }
}
