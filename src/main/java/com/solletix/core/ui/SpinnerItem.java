package com.solletix.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.utils.ThemingUtils;

import javax.inject.Inject;

/**
 * One option row of a spinner: a text view carrying the theme's spinner-item class, themed as
 * soon as it is made, in the theme's first text colour until a rule sets another.
 */
public class SpinnerItem extends AppCompatTextView {
    @Inject
    ThemingEngine engine;

    @Inject
    StoreTheme storeTheme;

    @Inject
    Resources resources;

    public SpinnerItem(Context context) {
        this(context, null);
    }

    public SpinnerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setTextColor(storeTheme.getMerchantColors().textColor1());
        ThemingUtils.addStyleClass(this, resources.getString(R.string.theme_identifier_class_spinner_item));
        engine.themeView(this);
    }
}
