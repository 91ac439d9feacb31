package com.sydevia.hcss.parsing

import kotlinx.serialization.Serializable

object IR {
    /**
     * Every field defaults to null, so kotlinx.serialization treats each one as optional and
     * decodes a missing key as null. Declarations under custom are keyed by string and carry
     * AnyValue instead of a fixed type.
     */
    @Serializable
    data class Declarations(
        val alpha: Declaration<Float>? = null,
        val backgroundColor: Declaration<Color>? = null,
        val borderColor: Declaration<Color>? = null,
        val borderWidth: Declaration<Float>? = null,
        val color: Declaration<Color>? = null,
        val cornerRadius: Declaration<Float>? = null,
        val font: Declaration<FontDescriptor>? = null,
        val letterSpacing: Declaration<Float>? = null,
        val lineHeightMultiple: Declaration<Float>? = null,
        val lineSpacing: Declaration<Float>? = null,
        val maxLines: Declaration<Int>? = null,
        val padding: Declaration<FloatArray>? = null,
        val textAlign: Declaration<TextAlignment>? = null,
        val textDecoration: Declaration<TextDecoration>? = null,
        val textTransform: Declaration<TextTransform>? = null,
        val visibility: Declaration<Visibility>? = null,
        val custom: Map<String, Declaration<AnyValue>>? = null,
    )
}
