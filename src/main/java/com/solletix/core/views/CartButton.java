package com.solletix.core.views;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import javax.inject.Inject;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The cart icon with a round badge showing the number of items.
 */
public class CartButton extends FrameLayout {

    @Inject CartCoordinator cartCoordinator;
    @Inject Resources resources;
    @Inject StoreConfiguration storeConfiguration;
    @Inject StoreTheme storeTheme;

    private final ImageView iconView;
    private final TextView badgeTextView;
    private final GradientDrawable badgeBackground = new GradientDrawable();

    public CartButton(Context context) {
        this(context, null);
    }

    public CartButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badgeBackground.setShape(GradientDrawable.OVAL);
        badgeTextView = new TextView(context);
        badgeTextView.setBackground(badgeBackground);
        badgeTextView.setGravity(Gravity.CENTER);
        addView(badgeTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getBadgeTextView() {
        return badgeTextView;
    }

    public void setBadgeColor(int color) {
        badgeBackground.setColor(color);
    }

    public void setBadgeTextPadding(int left, int top, int right, int bottom) {
        badgeTextView.setPadding(left, top, right, bottom);
    }

    public void setIconTint(ColorStateList tint) {
        iconView.setImageTintList(tint);
    }
}
