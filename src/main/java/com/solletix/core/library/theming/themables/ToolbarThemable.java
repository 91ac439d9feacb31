/*
 * Themes a toolbar through its title TextView and its navigation icon. Each operation looks the
 * title up again and skips it when it is absent. A toolbar with no title or no icon therefore has
 * only the parts it has changed.
 */
package com.solletix.core.library.theming.themables;

import android.graphics.Typeface;
import android.widget.TextView;

import com.solletix.core.library.util.StatefulColor;
import com.solletix.core.ui.Toolbar;

/**
 * Themes a toolbar: title text and the navigation icon tint.
 */
public class ToolbarThemable extends ViewThemable<Toolbar> {
    public ToolbarThemable(Toolbar view) {
        super(view);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        TextView title = getView().getTitleText();
        if (title != null) {
            title.setTextColor(color.toColorStateList());
        }
        if (getView().getNavigationIcon() != null) {
            // Tints the drawable returned at this moment. An icon set later stays untinted until
            // the foreground color is applied again.
            getView().getNavigationIcon().setTintList(color.toColorStateList());
        }
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        TextView title = getView().getTitleText();
        if (title != null) {
            title.setTypeface(typeface, style);
        }
    }

    @Override
    public void setTextSize(float size) {
        TextView title = getView().getTitleText();
        if (title != null) {
            title.setTextSize(size);
        }
    }

    @Override
    public void setAllCaps(boolean enabled) {
        TextView title = getView().getTitleText();
        if (title != null) {
            title.setAllCaps(enabled);
        }
    }
}
