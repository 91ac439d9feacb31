package com.solletix.core.models.home

import android.graphics.Rect
import kotlin.math.roundToInt

/**
 * Defines a `Tile` placed inside of a `GridRow` based on the grid system with 12 columns.
 */
abstract class TileEntry protected constructor(@JvmField val tile: Tile) {

    /**
     * Rounds to the nearest pixel. Example: 5 * 83.33 = 416.67 becomes 417, so equal inputs always
     * give equal edges.
     */
    fun multiplyBySpanWidth(value: Int, spanWidth: Double): Int {
        return (value * spanWidth).roundToInt()
    }

    abstract fun isEdgeToEdge(row: GridRow): Boolean

    /**
     * Tiles get a bottom margin unless a subclass overrides this.
     */
    open fun shouldAddBottomMargin(): Boolean {
        return true
    }

    abstract fun calculateRectAndSpanHeight(
        tileIsEdgeToEdge: Boolean,
        gutter: Int,
        offsetY: Int,
        fullRecyclerViewWidth: Int,
        recyclerViewWidthWithMargin: Int,
        horizontalMargin: Int
    ): Pair<Rect, Int>
}
