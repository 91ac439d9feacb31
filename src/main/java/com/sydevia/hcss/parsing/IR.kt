/*
 * Defines a serializable data model for a compiled theme: a Theme holds a version string, an
 * ordered list of style rules, named palette colors and font settings. Each Rule pairs selectors
 * with a Declarations bag whose properties are all optional, so an unset property stays null
 * instead of taking a default. Values are wrapped in Declaration so every property has the same
 * shape. Sealed classes let kotlinx.serialization record which variant was written. The var fields
 * let Colors, Fonts and Declarations be filled in step by step after construction.
 */
package com.sydevia.hcss.parsing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Intermediate Representation. Pure, serializable data — no platform code. */
object IR {

    /**
     * Theme.version is its own field, and nothing shown here fills it from this constant.
     */
    const val VERSION = "1.0.0"

    // ── Values ───────────────────────────────────────────────────────────────

    @Serializable
    sealed class AnyValue {
        /**
         * Inside AnyValue the variant names Int, Float and String hide the built-ins, so payloads
         * spell out kotlin.Int and kotlin.Float, while Color's payload is the outer IR.Color
         * rather than this variant.
         */
        @Serializable data class Int(val int: kotlin.Int) : AnyValue()
        @Serializable data class Float(val float: kotlin.Float) : AnyValue()
        @Serializable data class Color(val color: IR.Color) : AnyValue()

        @Serializable
        data class String(val string: kotlin.String) : AnyValue()

        // Qualified because AnyValue declares its own Float variant.
        @Serializable
        data class Percentage(val percentage: kotlin.Float) : AnyValue()
    }

    /**
     * No channel range is enforced here, and a null alpha is kept apart from any explicit alpha
     * value.
     */
    @Serializable
    data class Color(
        val r: Int,
        val g: Int,
        val b: Int,
        val alpha: Int?
    )

    /**
     * All nineteen slots default to null, so a theme may set any subset of them.
     */
    @Serializable
    data class Colors(
        var productBackground: Color? = null,
        var popoverBackground: Color? = null,
        var divider: Color? = null,
        var inactive: Color? = null,
        var tint1: Color? = null,
        var tint2: Color? = null,
        var tint3: Color? = null,
        var text1: Color? = null,
        var text2: Color? = null,
        var specialText1: Color? = null,
        var specialText2: Color? = null,
        var specialText3: Color? = null,
        var titleBar: Color? = null,
        var menuBar1: Color? = null,
        var menuBar2: Color? = null,
        var menuBar3: Color? = null,
        var error: Color? = null,
        var browserBarTint: Color? = null,
        var browserControlTint: Color? = null,
    )

    /**
     * Being generic, this wrapper gets a serializer for each type argument it is used with, such
     * as Color or FontDescriptor.
     */
    @Serializable
    data class Declaration<Value>(
        val value: Value,
    )

    // Per-property style declarations. IR declares its own Float and String value types,
    // so the Kotlin built-ins are written with their full names here.
    @Serializable
    data class Declarations(
        var alpha: Declaration<kotlin.Float>? = null,
        var backgroundColor: Declaration<Color>? = null,
        var borderColor: Declaration<Color>? = null,
        var borderWidth: Declaration<kotlin.Float>? = null,
        var color: Declaration<Color>? = null,
        var cornerRadius: Declaration<kotlin.Float>? = null,
        var font: Declaration<FontDescriptor>? = null,
        var letterSpacing: Declaration<kotlin.Float>? = null,
        var lineHeightMultiple: Declaration<kotlin.Float>? = null,
        var lineSpacing: Declaration<kotlin.Float>? = null,
        var maxLines: Declaration<Int>? = null,
        var padding: Declaration<FloatArray>? = null,
        var textAlign: Declaration<TextAlignment>? = null,
        var textDecoration: Declaration<TextDecoration>? = null,
        var textTransform: Declaration<TextTransform>? = null,
        var visibility: Declaration<Visibility>? = null,
        var custom: Map<kotlin.String, Declaration<AnyValue>>? = null,
    )

    /**
     * Being sealed, this keeps a plain number such as 0.5 distinct from a percentage of the same
     * value once serialized.
     */
    @Serializable
    sealed class FloatOrPercentage {
        @Serializable
        data class Float(val float: kotlin.Float) : FloatOrPercentage()
        @Serializable
        data class Percentage(val percentage: kotlin.Float) : FloatOrPercentage()
    }

    /**
     * Both fields are nullable, so a descriptor can carry only a name or only a size.
     */
    @Serializable
    data class FontDescriptor(val name: String?, val size: kotlin.Float?)

    // Font settings, with the styling used for list items.
    @Serializable
    data class Fonts(
        var regular: String? = null,
        var bold: String? = null,
        var listItem: ListItem = ListItem(),
    ) {
        /**
         * Fonts defaults this to an empty instance, so listItem is never null and its fields can
         * be set directly.
         */
        @Serializable
        data class ListItem(
            var transform: TextTransform? = null,
            var font: String? = null,
            var color: Color? = null,
            var colorSelected: Color? = null,
        )
    }

    @Serializable
    data class Rule(
            val selectors: List<Selector>,
            val declarations: Declarations,
            var debug: Debug? = null
        ) {

        /**
         * Source position of the rule, attached only when debug data is wanted.
         */
        @Serializable
        data class Debug(
                val line: Int,
                val column: Int
            )
    }

    @Serializable
    sealed class Selector {
        /**
         * A descendant chain holds only Simple selectors, so chains cannot nest inside each other.
         */
        @Serializable
        data class Descendant(
            val selectors: List<Simple>
        ) : Selector()

        /**
         * Every field has a default, so a Simple built with no arguments has no element, id,
         * classes or pseudo-class.
         */
        @Serializable
        data class Simple(
            val element: String? = null,
            val id: String? = null,
            val classes: List<String> = emptyList(),
            val pseudoClass: String? = null
        ) : Selector()
    }

    @Serializable
    enum class TextAlignment {
        /**
         * SerialName sets the serialized text, so CENTER is written and read as "center".
         */
        @SerialName("start")
        START,

        @SerialName("center")
        CENTER,

        @SerialName("end")
        END
    }

    @Serializable
    enum class TextDecoration {
        @SerialName("none")
        NONE,

        @SerialName("underline")
        UNDERLINE,

        /**
         * The serialized name is hyphenated, unlike the constant name.
         */
        @SerialName("line-through")
        LINE_THROUGH,
    }

    @Serializable
    enum class TextTransform {
        @SerialName("uppercase")
        UPPERCASE,

        @SerialName("lowercase")
        LOWERCASE,

        @SerialName("none")
        NONE,
    }

    @Serializable
    data class Theme(
        val version: String,
        val rules: List<Rule>,
        val colors: Colors,
        val fonts: Fonts,
        var debug: Debug? = null,
    ) {
        /**
         * Records which compiler built the theme and from which input path.
         */
        @Serializable
        data class Debug(
            val compilerId: String,
            val inputPath: String,
            val compilerVersion: String,
        )
    }

    @Serializable
    enum class Visibility {
        @SerialName("visible")
        VISIBLE,

        @SerialName("hidden")
        HIDDEN,
    }
}
