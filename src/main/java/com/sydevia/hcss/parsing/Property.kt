/*
 * Lists the style properties the parser knows, each tied to the exact literal it is written as,
 * such as background-color for BACKGROUND_COLOR.
 */
package com.sydevia.hcss.parsing

enum class Property(val literal: String) {
    ALPHA("alpha"),
    BACKGROUND_COLOR("background-color"),
    BORDER_COLOR("border-color"),
    BORDER_WIDTH("border-width"),
    COLOR("color"),
    CORNER_RADIUS("corner-radius"),
    FONT("font"),
    FONT_SIZE("font-size"),
    LETTER_SPACING("letter-spacing"),
    LINE_HEIGHT("line-height"),
    LINE_SPACING("line-spacing"),
    MAX_LINES("max-lines"),
    PADDING("padding"),
    TEXT_ALIGN("text-align"),
    TEXT_DECORATION("text-decoration"),
    TEXT_TRANSFORM("text-transform"),
    VISIBILITY("visibility")
}
