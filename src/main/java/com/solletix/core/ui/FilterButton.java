package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.solletix.core.library.resources.Resources;

import javax.inject.Inject;

/**
 * The button that opens the filters of a product list.
 */
public class FilterButton extends Button {
    @Inject Resources resources;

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
