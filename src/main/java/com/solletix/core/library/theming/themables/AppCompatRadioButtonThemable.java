package com.solletix.core.library.theming.themables;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.solletix.core.library.util.StatefulColor;

/**
 * Themes a radio button: the foreground color is used for the text and the button.
 */
public class AppCompatRadioButtonThemable extends TextViewThemable<AppCompatRadioButton> {
    public AppCompatRadioButtonThemable(AppCompatRadioButton view) {
        super(view);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        super.setForegroundColorInternal(color);
        getView().setButtonTintList(color.toColorStateList());
    }
}
