/*
 * Supplies a fixed set of fallback theme colors as ARGB ints. Each function returns a constant,
 * except specialTextColor2, which returns whatever specialTextColor1 gives.
 */
package com.solletix.core.library.stores

import android.graphics.Color

object DefaultThemeColors : ThemeColors {
    /**
     * Hex literals above Int.MAX_VALUE are Long in Kotlin, so toInt() is needed to keep the bit
     * pattern as an Int color.
     */
    override fun tintColor1() = 0xFF289CE2.toInt()

    override fun tintColor2() = 0xFFFF6400.toInt()

    override fun tintColor3() = 0xFF999999.toInt()

    override fun menuBarColor1() = 0xFFFFFFFF.toInt()

    override fun menuBarColor2() = 0xFFFCFCFC.toInt()

    override fun menuBarColor3() = 0xFFF4F4F4.toInt()

    override fun textColor1() = 0xFF31394C.toInt()

    override fun textColor2() = 0xFFA1A5AF.toInt()

    override fun specialTextColor1() = 0xFF000000.toInt()

    /**
     * Delegating means any change to specialTextColor1 also changes this color.
     */
    override fun specialTextColor2() = specialTextColor1()

    override fun specialTextColor3() = 0xFFD4D4D4.toInt()

    override fun inactiveColor() = 0xFFB7B7B7.toInt()

    override fun dividerColor() = 0xFFDADADA.toInt()

    override fun errorColor() = 0xFFE30613.toInt()

    override fun titleBarColor() = 0xFFFFFFFF.toInt()

    override fun productBackgroundColor() = 0xFFFFFFFF.toInt()

    override fun popoverBackgroundColor() = 0xFFFFFFFF.toInt()

    override fun statusBarColor() = 0xFFCCCCCC.toInt()
}
