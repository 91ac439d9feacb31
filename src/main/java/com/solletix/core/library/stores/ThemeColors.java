/*
 * Declares the store theme's colors as packed ARGB ints, the @ColorInt contract. They are grouped
 * into tint, bar, text, special-text and surface or state colors. Implementations supply each
 * value, and callers read them one at a time.
 */
package com.solletix.core.library.stores;

import androidx.annotation.ColorInt;

/**
 * The palette of a store theme.
 */
public interface ThemeColors {
    @ColorInt int tintColor1();

    @ColorInt int tintColor2();

    @ColorInt int tintColor3();

    @ColorInt int statusBarColor();

    @ColorInt int titleBarColor();

    @ColorInt int menuBarColor1();

    @ColorInt int menuBarColor2();

    @ColorInt int menuBarColor3();

    @ColorInt int textColor1();

    @ColorInt int textColor2();

    @ColorInt int specialTextColor1();

    @ColorInt int specialTextColor2();

    @ColorInt int specialTextColor3();

    @ColorInt int inactiveColor();

    @ColorInt int dividerColor();

    @ColorInt int popoverBackgroundColor();

    @ColorInt int productBackgroundColor();

    @ColorInt int errorColor();
}
