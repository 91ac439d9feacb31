/*
 * Adds a centred ImageView on top of Button's title and keeps a checked flag.
 * onCreateDrawableState merges that flag into the drawable state, so the background colours and
 * the icon can both change when the button is checked.
 */
package com.solletix.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * A button showing an icon above its title; it can be checked.
 */
public class IconButton extends Button implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private final ImageView iconView;
    private boolean checked;

    public IconButton(Context context) {
        this(context, null);
    }

    public IconButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconView = new ImageView(context);
        // The icon takes the button's drawable state, including checked, so a state-list icon
        // switches along with it.
        iconView.setDuplicateParentStateEnabled(true);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public View getIconView() {
        return iconView;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes only when the value actually changes, which avoids a needless drawable-state
        // pass.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot for state_checked. Without it, mergeDrawableStates could write
        // past the end of the array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
