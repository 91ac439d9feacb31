/*
 * Builds a borderless image button showing the clear drawable, injects its Resources and uses them
 * to set the spoken close label.
 */
package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;

import javax.inject.Inject;

/**
 * The button that closes a slide-over or popover: a cross, read out as "close".
 */
public class CloseButton extends AppCompatImageButton {
    @Inject
    Resources resources;

    public CloseButton(Context context) {
        this(context, null);
    }

    public CloseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must come before the getString call below, which would otherwise find
        // resources unset.
        SolletixApplication.getComponent().inject(this);
        setImageResource(R.drawable.clear);
        setContentDescription(resources.getString(R.string.action_close));
        // Drops the default button background so only the cross is drawn.
        setBackground(null);
    }
}
