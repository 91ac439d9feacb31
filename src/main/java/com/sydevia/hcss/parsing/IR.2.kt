package com.sydevia.hcss.parsing

import kotlinx.serialization.Serializable

object IR {

    @Serializable
    sealed class AnyValue {
        /**
         * Inside AnyValue the nested String class shadows kotlin.String, so the field type must be
         * fully qualified.
         */
        @Serializable
        data class String(val string: kotlin.String) : AnyValue()

        // Qualified because AnyValue declares its own Float variant.
        @Serializable
        data class Percentage(val percentage: kotlin.Float) : AnyValue()
    }

    @Serializable
    data class Color(
        val r: Int,
        val g: Int,
        val b: Int,
        val alpha: Int?
    )

    /**
     * Every colour is lateinit: reading or serializing one before it is assigned throws
     * UninitializedPropertyAccessException, so all must be set first.
     */
    @Serializable
    class Colors {
        lateinit var productBackground: Color
        lateinit var popoverBackground: Color
        lateinit var divider: Color
        lateinit var inactive: Color
        lateinit var tint1: Color
        lateinit var tint2: Color
        lateinit var tint3: Color
        lateinit var text1: Color
        lateinit var text2: Color
        lateinit var specialText1: Color
        lateinit var specialText2: Color
        lateinit var specialText3: Color
        lateinit var titleBar: Color
        lateinit var menuBar1: Color
        lateinit var menuBar2: Color
        lateinit var menuBar3: Color
        lateinit var error: Color
        lateinit var browserBarTint: Color
        lateinit var browserControlTint: Color
    }
}
