/*
 * Builds one tappable category row for a MenuItem and injects the store theme to colour its touch
 * ripple.
 */
package com.solletix.core.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.views.util.ViewUtils

import javax.inject.Inject

/**
 * One row of a category tree level: the category's title, with the store's ripple colour on touch.
 */
class CategoryNavigationTreeListItemView(context: Context, val menuItem: MenuItem) : FrameLayout(context) {

    @Inject
    internal lateinit var storeTheme: StoreTheme

    val titleTextView: TextView = TextView(context)

    init {
        SolletixApplication.getComponent().inject(this)
        titleTextView.text = menuItem.title
        titleTextView.gravity = Gravity.CENTER_VERTICAL
        titleTextView.setPadding(ViewUtils.dpToPx(16f), 0, ViewUtils.dpToPx(16f), 0)
        // Each row is a fixed 48dp tall, with the title centred vertically and padded 16dp on each
        // side.
        addView(titleTextView, LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(48f)))
        // With no mask, the ripple is clipped to the opaque white content drawable, which also
        // gives the row its white fill.
        background = RippleDrawable(ColorStateList.valueOf(storeTheme.rippleColor()), null, ColorDrawable(0xFFFFFFFF.toInt()))
        // Clickable so that the row takes touches and the ripple shows even before any click
        // listener is set.
        isClickable = true
    }
}
