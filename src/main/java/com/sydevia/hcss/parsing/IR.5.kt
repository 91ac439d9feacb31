package com.sydevia.hcss.parsing

import kotlinx.serialization.Serializable

/**
 * Groups the serializable declaration types under one name.
 */
object IR {

    /**
     * Wraps one declared value, so a property in Declarations is either null (not declared) or
     * holds a value. Each type used for Value must have a kotlinx.serialization serializer at its
     * use site.
     */
    @Serializable
    data class Declaration<Value>(
        val value: Value,
    )

    // Text and layout properties; each one is optional and stays null when not declared.
    @Serializable
    class Declarations(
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
