package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A round avatar showing a picture or the initials of the account.
 */
open class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val initialsTextView: TextView = TextView(context).also {
        it.gravity = Gravity.CENTER
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The elevation given to every child.
     */
    var childrenElevation: Float = 0f
        set(value) {
            field = value
            for (i in 0 until childCount) {
                getChildAt(i).elevation = value
            }
        }
}
