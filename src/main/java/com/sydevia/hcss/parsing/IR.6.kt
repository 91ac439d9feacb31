package com.sydevia.hcss.parsing

import kotlinx.serialization.Serializable

/**
 * Namespace for the style types. Every Declarations field defaults to null, so Declarations()
 * holds no properties. kotlinx.serialization needs every field type, including Declaration, Color
 * and AnyValue, to be serializable too.
 */
object IR {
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
}
