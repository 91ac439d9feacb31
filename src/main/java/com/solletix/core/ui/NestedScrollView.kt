package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet

/**
 * The app's scrolling container for component trees (the view of a scroll component).
 */
open class NestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.core.widget.NestedScrollView(context, attrs, defStyleAttr)
