package com.sydevia.hcss.parsing

import kotlinx.serialization.Serializable

object IR {
    /**
     * Every field is a var defaulting to null, so decoded input may leave out any color and values
     * can still be set afterwards.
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
        var browserControlTint: Color? = null
    )

}
