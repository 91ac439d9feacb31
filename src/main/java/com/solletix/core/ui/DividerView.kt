package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A thin line between two parts of a screen; its colour comes from the theme (style class
 * "divider").
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
