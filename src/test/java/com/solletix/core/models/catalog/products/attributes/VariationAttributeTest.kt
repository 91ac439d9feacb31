/*
 * Checks how variation attributes and their values are keyed in a DataCore and ordered in a set
 * sorted by identifier. A value's identifier pairs its attribute identifier with its own id, and
 * its toString shows both parts. The last asserts check a custom attribute's display string.
 */
package com.solletix.core.models.catalog.products.attributes

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.EntityIdentifierComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.TreeSet

class VariationAttributeTest {

    @Test
    fun valuesAreKeptUnderTheirAttribute() {
        val color = VariationAttribute.Identifier("color")
        val red = VariationAttributeValue("red", "Red", "#ff0000", color)
        val attribute = VariationAttribute("color", "Colour", mapOf("red" to red))
        val core = DataCore()
        // Value and attribute are each stored under their own identifier, so both lookups below
        // can find them.
        core.putEntity(red)
        core.putEntity(attribute)

        // The same value id under another attribute is another value
        assertSame(red, core.getEntity(VariationAttributeValue.Identifier("color", "red")))
        assertNull(core.getEntity(VariationAttributeValue.Identifier("size", "red")))
        assertSame(attribute, core.getEntity(VariationAttribute.Identifier("color")))
        val identifier = red.identifier
        assertEquals(color, identifier.attributeIdentifier)
        assertEquals("red", identifier.variationAttributeValueId)
        assertEquals("VariationAttribute.Identifier(attribute: VariationAttribute.Identifier(id: color), option: red)", identifier.toString())

        // Values with equal identifiers collapse in a set sorted by identifier
        val set = TreeSet(EntityIdentifierComparator)
        set.add(red)
        // "Rood" has the same identifier as red, and TreeSet.add keeps the element already
        // present, so the set ends with blue and the first red.
        set.add(VariationAttributeValue("red", "Rood", null, color))
        set.add(VariationAttributeValue("blue", "Blue", null, color))
        assertEquals(listOf("blue", "red"), set.map { (it as VariationAttributeValue).id })
        // 12.5 displays as "12.5", and a null value gives a null display string rather than the
        // text "null".
        assertEquals("12.5", CustomAttribute("w", "Width", 12.5).displayValueString)
        assertNull(CustomAttribute("w", "Width", null).displayValueString)
    }
}
