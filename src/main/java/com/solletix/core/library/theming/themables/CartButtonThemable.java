/*
 * Themes the cart button's own parts. The foreground color tints the icon, and extra setters give
 * the item-count badge its color and text padding.
 */
package com.solletix.core.library.theming.themables;

import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.util.ViewUtils;

/**
 * Themes the cart button: icon tint and the item-count badge.
 */
public class CartButtonThemable extends ViewThemable<CartButton> {
    public CartButtonThemable(CartButton view) {
        super(view);
    }

    public void setBadgeColor(int color) {
        getView().setBadgeColor(color);
    }

    public void setBadgeTextPaddingDp(float left, float top, float right, float bottom) {
        // Each side is converted from dp to pixels separately, in left, top, right, bottom order,
        // matching the view's parameters.
        getView().setBadgeTextPadding(ViewUtils.dpToPx(left), ViewUtils.dpToPx(top), ViewUtils.dpToPx(right), ViewUtils.dpToPx(bottom));
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        // Only the icon is tinted; the badge keeps the color set through setBadgeColor.
        getView().setIconTint(color.toColorStateList());
    }
}
