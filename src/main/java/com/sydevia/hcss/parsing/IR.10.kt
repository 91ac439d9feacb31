package com.sydevia.hcss.parsing

import kotlinx.serialization.Serializable

object IR {

    @Serializable
    data class Rule(
            val selectors: List<Selector>,
            val declarations: Declarations,
            var debug: Debug? = null
        ) {

        /**
         * Source position of a rule; Rule.debug stays null unless assigned.
         */
        @Serializable
        data class Debug(
                val line: Int,
                val column: Int
            )
    }
}
