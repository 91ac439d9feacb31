/*
 * Adapts a parsed HCSS color block to the ThemeColors interface, so theming code can ask for any
 * color role without knowing whether the stylesheet set it. Most getters read the matching
 * nullable field of colors on each call and convert it with toAndroidColor. When that field is
 * null they return the DefaultThemeColors value instead, so a stylesheet that sets only some
 * colors still yields a full palette.
 */
package com.solletix.core.library.theming.hcss

import androidx.annotation.ColorInt
import com.solletix.core.library.stores.DefaultThemeColors
import com.solletix.core.library.stores.ThemeColors
import com.sydevia.hcss.parsing.IR

/**
 * Theme colors taken from the HCSS colors, falling back to [DefaultThemeColors] for colors that are not set.
 *
 * @param colors a non-null sub ir.
 */
class HcssThemeColors(val colors: IR.Colors):ThemeColors {

    /**
     * Elvis fallback: if tint1 is null, the default tint is returned, and toAndroidColor is only
     * called on a non-null value; the getters below follow the same pattern.
     */
    @ColorInt override fun tintColor1(): Int = colors.tint1?.toAndroidColor() ?: DefaultThemeColors.tintColor1()
    @ColorInt override fun tintColor2(): Int = colors.tint2?.toAndroidColor() ?: DefaultThemeColors.tintColor2()
    @ColorInt override fun tintColor3(): Int = colors.tint3?.toAndroidColor() ?: DefaultThemeColors.tintColor3()
    /**
     * Does not read colors at all, so the status bar always gets the default color whatever the
     * stylesheet sets.
     */
    @ColorInt override fun statusBarColor(): Int = DefaultThemeColors.statusBarColor()
    @ColorInt override fun titleBarColor(): Int = colors.titleBar?.toAndroidColor() ?: DefaultThemeColors.titleBarColor()
    @ColorInt override fun menuBarColor1(): Int = colors.menuBar1?.toAndroidColor()?: DefaultThemeColors.menuBarColor1()
    @ColorInt override fun menuBarColor2(): Int = colors.menuBar2?.toAndroidColor()?: DefaultThemeColors.menuBarColor2()
    @ColorInt override fun menuBarColor3(): Int = colors.menuBar3?.toAndroidColor()?: DefaultThemeColors.menuBarColor3()
    @ColorInt override fun textColor1(): Int = colors.text1?.toAndroidColor() ?: DefaultThemeColors.textColor1()
    @ColorInt override fun textColor2(): Int = colors.text2?.toAndroidColor() ?: DefaultThemeColors.textColor2()
    @ColorInt override fun specialTextColor1(): Int = colors.specialText1?.toAndroidColor() ?: DefaultThemeColors.specialTextColor1()
    @ColorInt override fun specialTextColor2(): Int = colors.specialText2?.toAndroidColor() ?: DefaultThemeColors.specialTextColor2()
    @ColorInt override fun specialTextColor3(): Int = colors.specialText3?.toAndroidColor() ?: DefaultThemeColors.specialTextColor3()
    @ColorInt override fun inactiveColor(): Int = colors.inactive?.toAndroidColor() ?: DefaultThemeColors.inactiveColor()
    @ColorInt override fun dividerColor(): Int = colors.divider?.toAndroidColor() ?: DefaultThemeColors.dividerColor()
    @ColorInt override fun popoverBackgroundColor(): Int = colors.popoverBackground?.toAndroidColor() ?: DefaultThemeColors.popoverBackgroundColor()
    @ColorInt override fun productBackgroundColor(): Int = colors.productBackground?.toAndroidColor() ?: DefaultThemeColors.productBackgroundColor()
    @ColorInt override fun errorColor(): Int = colors.error?.toAndroidColor() ?: DefaultThemeColors.errorColor()

}
