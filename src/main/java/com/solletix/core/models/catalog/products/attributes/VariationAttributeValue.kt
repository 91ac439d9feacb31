/*
 * One selectable value of a variation attribute. Its identifier is a CompoundIdentifier that pairs
 * the owning attribute's identifier, as first, with a StringIdentifier for the value id, as
 * second. Both value ids and display names therefore sit under a specific attribute.
 */
package com.solletix.core.models.catalog.products.attributes

import com.solletix.core.library.datacore.CompoundIdentifier
import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

class VariationAttributeValue(
    val id: String,
    val name: String,
    val swatch: String?,
    val variationAttributeIdentifier: VariationAttribute.Identifier
) :
    Entity<VariationAttributeValue> {

    override val identifier: Identifier = Identifier(variationAttributeIdentifier, id)

    class Identifier(
        variationAttributeIdentifier: VariationAttribute.Identifier,
        id: String

    ) : CompoundIdentifier<VariationAttributeValue>(
        variationAttributeIdentifier, StringIdentifier(
            VariationAttributeValue::class.java,
            id
        )
    ) {

        // Builds the attribute identifier from the raw attribute id, so callers that hold only two
        // strings can form a value identifier.
        constructor(
            attributeId: String,
            attributeValueId: String
        ) : this(
            VariationAttribute.Identifier(attributeId), attributeValueId
        )

        // The cast holds because both constructors place the attribute identifier first.
        val attributeIdentifier: VariationAttribute.Identifier
            get() = first as VariationAttribute.Identifier

        // The cast holds because the primary constructor always wraps the value id in a
        // StringIdentifier as second.
        val variationAttributeValueId: String?
            get() = (second as StringIdentifier<*>).stringValue

        override fun toString(): String {
        return "VariationAttribute.Identifier(attribute: $first, option: ${(second as StringIdentifier<*>).stringValue})"
        }

    }
}
