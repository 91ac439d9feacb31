package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The button that opens the filters of a product list.
 */
public class FilterButton extends Button {
    public FilterButton(Context context) {
        super(context);
    }

    public FilterButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
