/*
 * Builds the cart icon with a count badge and keeps the badge in step with the cart while the view
 * is attached. The constructor lays out the icon and the badge and then injects the cart
 * coordinator and the store settings. Attaching subscribes to the product count and detaching
 * disposes that subscription, so the two calls come in pairs. Setters let the host restyle the
 * icon, badge and backdrop and size the button like a toolbar action.
 */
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solletix.core.SolletixApplication;
import com.solletix.core.views.util.ViewUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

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
    private Disposable countSubscription;

    public CartButton(Context context) {
        this(context, null);
    }

    public CartButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        // The icon is centred; the badge is added after it, so it is drawn over the icon at the
        // top end corner.
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badgeBackground.setShape(GradientDrawable.OVAL);
        badgeTextView = new TextView(context);
        badgeTextView.setBackground(badgeBackground);
        badgeTextView.setGravity(Gravity.CENTER);
        addView(badgeTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Injection comes last, after the child views exist; the injected fields are first read on
        // attach.
        SolletixApplication.getComponent().inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Counts are moved to the main thread before they touch the badge.
        countSubscription = cartCoordinator.getProductCount().observeOn(AndroidSchedulers.mainThread()).subscribe(count -> {
            badgeTextView.setText(String.valueOf(count));
            // The badge shows for any positive count, and at zero only when the store
            // configuration asks for it; e.g. a count of 0 with that setting off hides it, while a
            // count of 3 shows "3".
            badgeTextView.setVisibility(count > 0 || storeConfiguration.showCartBadgeWhenEmpty() ? VISIBLE : GONE);
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // The subscription is disposed before the superclass detaches, so no count is delivered to
        // a detached view.
        countSubscription.dispose();
        super.onDetachedFromWindow();
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getBadgeTextView() {
        return badgeTextView;
    }

    public void setBadgeColor(int color) {
        // The badge background is one drawable created with the view, so this recolours it in
        // place and the oval shape stays.
        badgeBackground.setColor(color);
    }

    public void setBadgeTextPadding(int left, int top, int right, int bottom) {
        badgeTextView.setPadding(left, top, right, bottom);
    }

    public void setIconTint(ColorStateList tint) {
        iconView.setImageTintList(tint);
    }

    /**
     * Gives the button a round, dark backdrop, so that it stays visible over pictures and video,
     * or takes it away.
     */
    public void backgroundEnabled(boolean enabled) {
        // Each call with true builds a new oval drawable; false clears any background, including
        // one set elsewhere.
        if (enabled) {
            GradientDrawable backdrop = new GradientDrawable();
            backdrop.setShape(GradientDrawable.OVAL);
            backdrop.setColor(BACKDROP_COLOR);
            setBackground(backdrop);
        } else {
            setBackground(null);
        }
    }

    /**
     * Makes the button as high (and wide) as a toolbar action.
     */
    public void setCartHeight() {
        int size = ViewUtils.dpToPx(ACTION_SIZE_DP);
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view not yet added to a parent has no layout params, so plain ones are made. Otherwise
        // the existing params keep their parent-specific type and only their width and height
        // change.
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        } else {
            params.width = size;
            params.height = size;
        }
        // The params are set again even when only changed in place, so that the change triggers a
        // new layout.
        setLayoutParams(params);
    }

    /**
     * An ARGB colour: black with alpha 0x66 out of 0xFF, so translucent.
     */
    private static final int BACKDROP_COLOR = 0x66000000;
    /**
     * Converted to pixels where it is used, which makes the button a 44dp square.
     */
    private static final int ACTION_SIZE_DP = 44;
}
