package com.solletix.core.library.components

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.solletix.core.R
import com.solletix.core.ui.Switch
import com.solletix.core.ui.TextInputLayout
import com.solletix.core.ui.Toolbar

/**
 * The kind of view a component is mounted in; each kind knows how to build its view.
 */
enum class ComponentViewClass {
    STACK_LAYOUT {
        override fun createView(context: Context): View = android.widget.LinearLayout(context)
    },
    SPINNER {
        override fun createView(context: Context): View = com.solletix.core.ui.Spinner(context)
    },
    SWITCH {
        override fun createView(context: Context): View = Switch(context)
    },
    TEXT_INPUT {
        override fun createView(context: Context): View = TextInputLayout(context).apply {
            addView(com.google.android.material.textfield.TextInputEditText(this.context))
        }
    },

    /** A toolbar (R.id.toolbar) with a centred logo image (R.id.toolbar_logo) over it. */
    TOOLBAR_WITH_LOGO {
        override fun createView(context: Context): View = FrameLayout(context).apply {
            addView(Toolbar(context).apply { id = R.id.toolbar },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(ImageView(context).apply { id = R.id.toolbar_logo },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    },

    /** The loyalty programme banner (views.LoyaltyPromoBannerView, from its layout). */
    LOYALTY_BANNER_DEFAULT {
        override fun createView(context: Context): View =
            LayoutInflater.from(context).inflate(R.layout.loyalty_promo_banner_view, null, false)
    };

    abstract fun createView(context: Context): View
}
