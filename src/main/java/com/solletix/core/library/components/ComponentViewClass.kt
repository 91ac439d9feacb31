package com.solletix.core.library.components

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.solletix.core.R
import com.solletix.core.library.components.views.StackLayoutView
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.Button
import com.solletix.core.ui.DividerView
import com.solletix.core.ui.LoaderButton
import com.solletix.core.ui.NestedScrollView
import com.solletix.core.ui.Switch
import com.solletix.core.ui.TextInputLayout
import com.solletix.core.ui.Toolbar

/**
 * The kind of view a component is mounted in; each kind knows how to build its view.
 */
enum class ComponentViewClass {
    STACK_LAYOUT {
        override fun createView(context: Context): View = StackLayoutView(context)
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

    /** The cart totals view. */
    CART_TOTALS {
        // Built by name: CartTotalsView is still staged out of the build (it waits for the
        // application component); at the join this can become a direct constructor call.
        override fun createView(context: Context): View =
            Class.forName("com.solletix.core.views.CartTotalsView")
                .getConstructor(Context::class.java)
                .newInstance(context) as View
    },
    TEXT {
        override fun createView(context: Context): View = AppCompatTextView(context)
    },

    /** A card (elevation, rounded corners) holding a vertical LinearLayout for its children. */
    CARD {
        override fun createView(context: Context): View = CardView(context).apply {
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    },
    BUTTON {
        override fun createView(context: Context): View = Button(context)
    },
    LOADER_BUTTON {
        override fun createView(context: Context): View = LoaderButton(context)
    },
    SCROLL {
        override fun createView(context: Context): View = NestedScrollView(context)
    },

    /** A line, a text (R.id.separator_text) and a line, side by side. */
    SEPARATOR {
        override fun createView(context: Context): View = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val lineHeight = Math.max(1, Math.round(context.resources.displayMetrics.density))
            val margin = Math.round(16 * context.resources.displayMetrics.density)
            addView(separatorLine(context), LinearLayout.LayoutParams(0, lineHeight, 1f))
            addView(AppCompatTextView(context).apply { id = R.id.separator_text },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = margin
                    rightMargin = margin
                })
            addView(separatorLine(context), LinearLayout.LayoutParams(0, lineHeight, 1f))
        }
    },
    TINTING_IMAGE {
        override fun createView(context: Context): View = AppCompatImageView(context)
    },
    GRID_LAYOUT {
        override fun createView(context: Context): View = GridLayout(context)
    },
    DIVIDER {
        override fun createView(context: Context): View = DividerView(context)
    },
    EDIT_TEXT {
        override fun createView(context: Context): View = AppCompatEditText(context)
    },
    PROGRESS_SMALL {
        override fun createView(context: Context): View =
            ProgressBar(context, null, android.R.attr.progressBarStyleSmall).apply { isIndeterminate = true }
    };

    abstract fun createView(context: Context): View

    private companion object {
        fun separatorLine(context: Context): View = DividerView(context).also {
            ThemingUtils.addStyleClass(it, context.getString(R.string.theme_identifier_class_divider))
        }
    }
}
