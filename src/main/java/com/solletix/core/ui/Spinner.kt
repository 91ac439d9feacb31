package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A picker of one option out of a list.
 */
open class Spinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * An option: the key kept, and the label shown.
     */
    data class SpinnerOption(val key: String?, val label: String?)
}
