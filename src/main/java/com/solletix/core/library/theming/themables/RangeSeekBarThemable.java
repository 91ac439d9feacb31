package com.solletix.core.library.theming.themables;

import android.content.res.ColorStateList;

import com.solletix.core.library.util.StatefulColor;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * Themes a range seek bar: bar colors, thumb colors, and the value texts in the foreground color.
 */
public class RangeSeekBarThemable extends ViewThemable<RangeSeekBar<?>> {
    public RangeSeekBarThemable(RangeSeekBar<?> view) {
        super(view);
    }

    public void setBarColors(int defaultColor, int activeColor) {
        getView().setBarColors(defaultColor, activeColor);
    }

    public void setThumbColor(ColorStateList thumbColors) {
        getView().setThumbColors(thumbColors);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        getView().setTextAboveThumbsColor(color.getDefaultColor());
    }
}
