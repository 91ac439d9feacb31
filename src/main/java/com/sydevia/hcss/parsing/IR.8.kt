package com.sydevia.hcss.parsing

import kotlinx.serialization.Serializable

object IR {

    @Serializable
    sealed class FloatOrPercentage {
        /**
         * The field says kotlin.Float because this nested Float class shadows the built-in name.
         */
        @Serializable
        data class Float(val float: kotlin.Float) : FloatOrPercentage()
        @Serializable
        data class Percentage(val percentage: kotlin.Float) : FloatOrPercentage()
    }

    @Serializable
    data class FontDescriptor(val name: String?, val size: kotlin.Float?)

}
