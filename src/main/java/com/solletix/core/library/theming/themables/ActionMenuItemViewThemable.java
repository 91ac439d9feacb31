/*
 * Extends text view theming to toolbar action items, so that a foreground color reaches both the
 * item's text, through the superclass, and its icon as a tint list.
 */
package com.solletix.core.library.theming.themables;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.solletix.core.library.util.StatefulColor;

/**
 * Themes a toolbar menu item; its icon is tinted with the text color.
 */
public class ActionMenuItemViewThemable extends TextViewThemable<ActionMenuItemView> {
    public ActionMenuItemViewThemable(ActionMenuItemView view) {
        super(view);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        super.setForegroundColorInternal(color);
        // The tint is skipped when the item has no menu data or no icon; the text color is still
        // applied.
        if (getView().getItemData() != null && getView().getItemData().getIcon() != null) {
            getView().getItemData().getIcon().setTintList(color.toColorStateList());
        }
    }
}
