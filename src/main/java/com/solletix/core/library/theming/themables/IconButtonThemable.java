package com.solletix.core.library.theming.themables;

import android.widget.ImageView;

import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.ui.IconButton;

/**
 * Themes an icon button: the foreground color tints the icon as well as the title.
 */
public class IconButtonThemable extends ButtonThemable<IconButton> {
    public IconButtonThemable(IconButton view) {
        super(view);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        super.setForegroundColorInternal(color);
        if (getView().getIconView() instanceof ImageView) {
            ((ImageView) getView().getIconView()).setImageTintList(color.toColorStateList());
        }
    }
}
