package com.sydevia.hcss.parsing

import kotlinx.serialization.Serializable

object IR {

    /**
     * Sealed, so serialized values record which subclass they are.
     */
    @Serializable
    sealed class Selector {
        /**
         * Holds only Simple parts, so a descendant chain never nests another one.
         */
        @Serializable
        data class Descendant(
            val selectors: List<Simple>
        ) : Selector()

        @Serializable
        data class Simple(
            val element: String? = null,
            val id: String? = null,
            val classes: List<String> = emptyList(),
            val pseudoClass: String? = null
        ) : Selector()
    }

}
