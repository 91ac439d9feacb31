package com.solletix.core.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list rows: [verticalSpacing] pixels above the first row and below every row, and
 * [horizontalMargin] pixels on both sides.
 */
class MarginItemDecoration(private val verticalSpacing: Int, private val horizontalMargin: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) verticalSpacing else 0
        outRect.bottom = verticalSpacing
    }
}
