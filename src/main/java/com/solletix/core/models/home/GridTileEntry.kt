package com.solletix.core.models.home

import android.graphics.Rect
import kotlin.math.roundToInt

/**
 * Defines a tile placed within a [GridRow] based on the grid system with 12 columns.
 */
open class GridTileEntry(
    tile: Tile,
    val left: Int = 0,
    val top: Int = 0,
    val width: Int = 0,
    val height: Int = 0
) : TileEntry(tile) {

    enum class Type {
        SMALL,
        MEDIUM,
        LARGE
    }

    companion object {
        /**
         * Shared by every grid tile and mutable, so changing it changes the height of all tiles. A
         * span's height is this fraction of its width.
         */
        var ASPECT_RATIO = 0.59
    }

    open fun getAspectRatio(): Double {
        // Double division, so a width of 0 gives Infinity, or NaN if height is also 0. Example:
        // height 6, width 12 gives 0.5 * 0.59 = 0.295.
        return height.toDouble() / width * ASPECT_RATIO
    }

    /**
     * A tile can have 3 different types:
     *  - A **small** one - height minus top is less or equal to 3
     *  - A **medium** one - otherwise, if width minus left is less than 12
     *  - A **large** one - in all other cases
     */
    fun type(): Type {
        return if (height - top <= 3) Type.SMALL
        else if (width - left < 12) Type.MEDIUM
        else Type.LARGE
    }

    override fun calculateRectAndSpanHeight(
        tileIsEdgeToEdge: Boolean,
        gutter: Int,
        offsetY: Int,
        fullRecyclerViewWidth: Int,
        recyclerViewWidthWithMargin: Int,
        horizontalMargin: Int
    ): Pair<Rect, Int> {
        // Example: 1200 px wide gives a span width of 100.0 and a span height of round(59.0) = 59.
        val spanWidth = (if (tileIsEdgeToEdge) fullRecyclerViewWidth else recyclerViewWidthWithMargin).toDouble() / 12
        val spanHeight = (ASPECT_RATIO * spanWidth).roundToInt()

        var tileLeft = multiplyBySpanWidth(left, spanWidth)
        var tileTop = offsetY + top * spanHeight
        var tileRight = tileLeft + multiplyBySpanWidth(width, spanWidth)
        var tileBottom = tileTop + height * spanHeight

        if (!tileIsEdgeToEdge) {
            // Gutters are split in half between neighbours. A tile starting at column 0 gets no
            // left gutter, and a tile 12 wide gets no right gutter.
            val leftHalfGutter = if (left != 0) gutter / 2 else 0
            val rightHalfGutter = if (width != 12) gutter / 2 else 0

            tileLeft = horizontalMargin / 2 + multiplyBySpanWidth(left, spanWidth) + leftHalfGutter
            tileTop = offsetY + top * spanHeight
            tileRight = tileLeft + multiplyBySpanWidth(width, spanWidth) - rightHalfGutter
            tileBottom = tileTop + height * spanHeight
        }

        return Rect(tileLeft, tileTop, tileRight, tileBottom) to spanHeight
    }

    override fun isEdgeToEdge(row: GridRow): Boolean {
        val isSingleTile = row.tileEntries.size == 1
        val isFullWidth = width == 12

        // Only a lone, full-width product list tile ignores the horizontal margin.
        return tile.viewType == Tile.PRODUCT_LIST && isSingleTile && isFullWidth
    }
}
