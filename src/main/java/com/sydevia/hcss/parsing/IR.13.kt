package com.sydevia.hcss.parsing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object IR {
    /**
     * Debug is mutable and null by default, so it can be set after construction.
     */
    @Serializable
    data class Theme(
        val version: String,
        val rules: List<Rule>,
        val colors: Colors,
        val fonts: Fonts,
        var debug: Debug? = null,
    ) {
        @Serializable
        data class Debug(
            val compilerId: String,
            val inputPath: String,
            val compilerVersion: String,
        )
    }

    @Serializable
    enum class Visibility {
        /**
         * Encoded as lowercase "visible" and "hidden", so renaming these constants leaves the
         * serialized form unchanged.
         */
        @SerialName("visible")
        VISIBLE,

        @SerialName("hidden")
        HIDDEN,
    }
}
