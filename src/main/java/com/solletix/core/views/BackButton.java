/*
 * An image button that injects its resources at construction and uses them to set the back arrow
 * and its spoken description.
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
 * The toolbar's back button: the back arrow, read out as "back".
 */
public class BackButton extends AppCompatImageButton {
    @Inject
    Resources resources;

    public BackButton(Context context) {
        this(context, null);
    }

    public BackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must come before the content description, which reads resources.
        SolletixApplication.getComponent().inject(this);
        setImageResource(R.drawable.back_arrow);
        setContentDescription(resources.getString(R.string.action_back));
        // Removes the default button background, leaving only the arrow.
        setBackground(null);
    }
}
