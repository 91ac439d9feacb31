package com.solletix.core.library.stores

import android.graphics.Color

/**
 * Fixed palette; every value has alpha FF, so all colors are fully opaque.
 */
object DefaultThemeColors : ThemeColors {
    override fun tintColor1() = Color.toArgb(0xFF289CE2)

    override fun tintColor2() = Color.toArgb(0xFFFF6400)

    override fun tintColor3() = Color.toArgb(0xFF999999)

    /**
     * 0xFFFFFFFF is past the Int range, so Kotlin types it as Long; toInt() keeps the bits, giving
     * opaque white.
     */
    override fun menuBarColor1() = 0xFFFFFFFF.toInt()

    override fun menuBarColor2() = Color.toArgb(0xFFFCFCFC)

    override fun menuBarColor3() = Color.toArgb(0xFFF4F4F4)

    override fun textColor1() = Color.toArgb(0xFF31394C)

    override fun textColor2() = Color.toArgb(0xFFA1A5AF)

    override fun specialTextColor1() = Color.toArgb(0xFF000000)

    /**
     * Delegates so that both special text colors always stay equal.
     */
    override fun specialTextColor2() = specialTextColor1()

    override fun specialTextColor3() = Color.toArgb(0xFFD4D4D4)

    override fun inactiveColor() = Color.toArgb(0xFFB7B7B7)

    override fun dividerColor() = Color.toArgb(0xFFDADADA)

    override fun errorColor() = Color.toArgb(0xFFE30613)

    override fun titleBarColor() = 0xFFFFFFFF.toInt()

    override fun productBackgroundColor() = 0xFFFFFFFF.toInt()

    override fun popoverBackgroundColor() = 0xFFFFFFFF.toInt()

    override fun statusBarColor() = 0xFFCCCCCC.toInt()
}
