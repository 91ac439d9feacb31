/*
 * Maps the serialized names black and white onto fixed IR.Color values built from three channel
 * numbers.
 */
package com.sydevia.hcss.parsing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NamedColor(val color: IR.Color) {
    @SerialName("black")
    BLACK(IR.Color(0, 0, 0, null)),

    @SerialName("white")
    WHITE(IR.Color(255, 255, 255, null))
}
