package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A bar of text actions.
 */
open class TextToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
