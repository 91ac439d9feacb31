package com.sydevia.hcss.parsing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class IR {
    /**
     * The SerialName strings are the serialized values, so constants can be renamed freely, but
     * changing a string breaks existing input.
     */
    @Serializable
    enum class TextAlignment {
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

}
