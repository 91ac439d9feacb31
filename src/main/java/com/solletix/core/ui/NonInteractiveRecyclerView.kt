package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that hands all its touch events to the listener set with
 * [setOnTouchListener] instead of scrolling by itself.
 */
class NonInteractiveRecyclerView : RecyclerView {

    private var touchListener: View.OnTouchListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

    }

    /**
     * The listener is not passed to super, so it is only called from the two overrides below.
     */
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        touchListener = l
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return touchListener?.onTouch(this, e) ?: false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Returning true here takes the gesture from children. With no listener set, nothing is
        // intercepted or scrolled.
        return if (touchListener != null) touchListener!!.onTouch(this, e) else false
    }

    override fun performClick(): Boolean {
        // clicks are only handled through the touch listener
        return false
    }

}
