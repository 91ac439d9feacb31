/*
 * Themes a SwitchCompat. Text handling comes from the text-view themable, and this class adds
 * separate stateful tints for the switch thumb and its track.
 */
package com.solletix.core.library.theming.themables;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchCompatThemable extends TextViewThemable<SwitchCompat> {
    public SwitchCompatThemable(SwitchCompat view) {
        super(view);
    }

    public void setThumbColor(ColorStateList colors) {
        getView().setThumbTintList(colors);
    }

    public void setTrackColor(ColorStateList colors) {
        getView().setTrackTintList(colors);
    }
}
