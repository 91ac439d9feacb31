package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A tappable marker placed over an image.
 */
open class HotspotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
