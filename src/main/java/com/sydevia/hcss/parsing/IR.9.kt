package com.sydevia.hcss.parsing

import kotlinx.serialization.Serializable

object IR {
    // Font settings, with the styling used for list items.
    @Serializable
    data class Fonts(
        var regular: String? = null,
        var bold: String? = null,
        var listItem: ListItem = ListItem(),
    ) {
        /**
         * Every field defaults to null, so a plain ListItem() means no list-item styling was
         * given.
         */
        @Serializable
        data class ListItem(
            var transform: TextTransform? = null,
            var font: String? = null,
            var color: Color? = null,
            var colorSelected: Color? = null,
        )
    }
}
