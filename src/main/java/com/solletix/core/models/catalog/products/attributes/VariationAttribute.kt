/*
 * An attribute that products vary by, holding its selectable values keyed by value id. Its
 * identity is a StringIdentifier typed to VariationAttribute and built from id.
 */
package com.solletix.core.models.catalog.products.attributes

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

class VariationAttribute(
    val id: String,
    val name: String,
    val values: Map<String, VariationAttributeValue>
) :
    Entity<VariationAttribute> {

    /**
     * Built once at construction, so later lookups compare this identifier rather than the raw id.
     */
    override val identifier: Identifier = Identifier(id)

    class Identifier(id: String) :
        StringIdentifier<VariationAttribute>(VariationAttribute::class.java, id) {

        val variationAttributeId: String
            get() = stringValue

        override fun toString(): String {
            return "VariationAttribute.Identifier(id: $stringValue)"
        }
    }
}
