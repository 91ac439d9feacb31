/*
 * Tints a progress bar with the theme's foreground color. The same stateful color goes to both the
 * indeterminate and the determinate indicator, so the bar shows it in either mode.
 */
package com.solletix.core.library.theming.themables;

import android.widget.ProgressBar;

import com.solletix.core.library.util.StatefulColor;

/**
 * Themes a progress bar: the foreground color tints the indicator.
 */
public class ProgressBarThemable extends ViewThemable<ProgressBar> {
    public ProgressBarThemable(ProgressBar view) {
        super(view);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        getView().setIndeterminateTintList(color.toColorStateList());
        getView().setProgressTintList(color.toColorStateList());
    }
}
