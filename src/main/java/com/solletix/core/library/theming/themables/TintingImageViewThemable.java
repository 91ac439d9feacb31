/*
 * Tints an image view's image with the foreground stateful color, and lets the background drawable
 * be replaced directly.
 */
package com.solletix.core.library.theming.themables;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.solletix.core.library.util.StatefulColor;

/**
 * Themes an image view: the foreground color tints the image.
 */
public class TintingImageViewThemable extends ViewThemable<AppCompatImageView> {
    public TintingImageViewThemable(AppCompatImageView view) {
        super(view);
    }

    @Override
    protected void setForegroundColorInternal(StatefulColor color) {
        getView().setImageTintList(color.toColorStateList());
    }

    /**
     * Sets the drawable outright. Any shape background built by the base class is dropped, and
     * later shape calls build a new one.
     */
    public void setBackground(Drawable background) {
        getView().setBackground(background);
    }
}
