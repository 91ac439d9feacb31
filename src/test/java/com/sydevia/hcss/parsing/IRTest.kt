/*
 * Decodes a small theme with kotlinx.serialization's default Json settings to check the IR model.
 * The theme covers polymorphic selectors and custom values, colours, enum values by serial name,
 * and optional fields that may be absent. The decoded theme is then encoded and decoded again, and
 * its selectors and colours are compared. EnumCaseEncoder is also checked to render an enum case
 * as its quoted serial name.
 */
package com.sydevia.hcss.parsing

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IRTest {

    /**
     * Polymorphic values carry a type field naming the full class, as the default Json class
     * discriminator expects; a colour's alpha may be null.
     */
    private val themeJson = """
        {"version":"1.0.0",
         "rules":[{"selectors":[{"type":"com.sydevia.hcss.parsing.IR.Selector.Descendant",
                                 "selectors":[{"element":"TextView","classes":["title"]}]}],
                   "declarations":{"color":{"value":{"r":4,"g":28,"b":44,"alpha":null}},
                                   "textAlign":{"value":"center"},
                                   "visibility":{"value":"hidden"},
                                   "padding":{"value":[1.0,2.0]},
                                   "custom":{"badge":{"value":{"type":"com.sydevia.hcss.parsing.IR.AnyValue.String","string":"x"}}}}}],
         "colors":{"tint1":{"r":1,"g":2,"b":3,"alpha":1}},
         "fonts":{"regular":"Locator-Regular","listItem":{"transform":"uppercase"}}}
    """

    @Test
    fun decodesThemeAndEncodesBack() {
        val theme = Json.decodeFromString<IR.Theme>(themeJson)

        // The version string 1.0.0 in the input must equal IR.VERSION.
        assertEquals(IR.VERSION, theme.version)
        val rule = theme.rules.single()
        val selector = rule.selectors.single() as IR.Selector.Descendant
        assertEquals(IR.Selector.Simple(element = "TextView", classes = listOf("title")), selector.selectors.single())
        assertEquals(IR.Color(4, 28, 44, null), rule.declarations.color?.value)
        assertEquals(IR.TextAlignment.CENTER, rule.declarations.textAlign?.value)
        assertEquals(IR.Visibility.HIDDEN, rule.declarations.visibility?.value)
        assertEquals(IR.AnyValue.String("x"), rule.declarations.custom?.get("badge")?.value)
        // The rule has no debug key, so its debug stays null.
        assertNull(rule.debug)
        // colours left out of the input stay unset, so a palette can fall back to its defaults
        assertEquals(IR.Color(1, 2, 3, 1), theme.colors.tint1)
        assertNull(theme.colors.text1)
        assertEquals(IR.TextTransform.UPPERCASE, theme.fonts.listItem.transform)

        // After the round trip only the selectors and colours are compared, not the whole theme.
        val again = Json.decodeFromString<IR.Theme>(Json.encodeToString(IR.Theme.serializer(), theme))
        assertEquals(theme.rules.single().selectors, again.rules.single().selectors)
        assertEquals(theme.colors, again.colors)
    }

    @Test
    fun enumCasesEncodeAsTheirSerialNames() {
        // LINE_THROUGH encodes as line-through inside JSON quotes, not as its Kotlin name.
        assertEquals("\"line-through\"", EnumCaseEncoder(IR.TextDecoration.LINE_THROUGH))
        assertEquals("\"white\"", EnumCaseEncoder(NamedColor.WHITE))
    }
}
