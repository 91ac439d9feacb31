/*
 * Smooth scroller for a LinearLayoutManager that aligns the target item with the start of the
 * list. Its scroll speed per pixel is scaled by screen density. It holds the layout manager only
 * weakly, so once that manager is collected, no scroll vector is returned.
 */
package com.solletix.core.util

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import java.lang.ref.WeakReference

class TopSnappedSmoothScroller(context: Context, layout: LinearLayoutManager) : LinearSmoothScroller(context) {
    private val layout: WeakReference<LinearLayoutManager>
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return layout.get()?.computeScrollVectorForPosition(targetPosition)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel; for example, at 480 dpi this is 0.25.
        return 120f / displayMetrics.densityDpi
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    init {
        this.layout = WeakReference(layout)
    }
}
