/*
 * Lays out a RecyclerView as a vertical wall of tiles, using one rect per tile computed from a
 * RowProvider's rows and the margins, gutter and corner radius in the current storefront's
 * home-wall configuration. Each layout pass, whether from onLayoutChildren or a scroll, scraps
 * every attached view and recomputes all rects already shifted by scrollY. It then attaches views
 * only for rects inside a band reaching above and below the viewport. scrollVerticallyBy keeps
 * scrollY within 0..maxScrollY, and each pass refreshes bottom and the first and last visible and
 * preloaded positions that the public finders and getVisibleChildAt read.
 */
package com.solletix.core.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.home.GridRow
import com.solletix.core.models.home.ProductListTile
import com.solletix.core.models.home.personalheader.PersonalHeaderGridTileEntry
import com.solletix.core.views.util.ViewUtils

class HomeWallLayoutManager(
    val context: Context,
    val rowProvider: RowProvider,
    val recyclerView: RecyclerView,
    val storefrontApiController: StorefrontApiController
) : RecyclerView.LayoutManager() {

    /**
     * Pixels scrolled from the top of the wall; every rect is shifted up by this amount, and
     * scrolling keeps it within 0..maxScrollY.
     */
    private var scrollY = 0
    /**
     * Largest scroll offset before the trailing margin: the last rect's bottom in wall coordinates
     * minus the view height. It is saved and restored together with scrollY.
     */
    private var bottom = 0
    /**
     * One rect per adapter position, in view coordinates for the current scrollY; replaced on
     * every layout pass.
     */
    private var dimensions: List<Rect> = mutableListOf()

    private var horizontalMargin: Int = 0
    private var verticalMargin: Int = 0
    private var gutter: Int = 0
    private var radius: Int = 0
    private var firstLayoutHappened = false
    private var isLastItemProductList = false
    private var isClassicHomeWall: Boolean = false

    /**
     * Both are -1 when no rect overlaps the viewport, and both are reset at the start of each
     * pass.
     */
    private var firstVisibleItemPosition = -1
    private var lastVisibleItemPosition = -1

    /**
     * Bounds of the positions that got a view in the last pass, -1 when none; getVisibleChildAt
     * relies on child index 0 being firstPreloadedItemPosition.
     */
    private var firstPreloadedItemPosition = -1
    private var lastPreloadedItemPosition = -1

    init {
        val homeWall: Home_wall? = storefrontApiController.currentStorefront?.let {
            it.configuration?.let { config ->
                config.layout?.let {
                    it.home_wall
                }
            }
        }
        // Construction requires a current storefront with a home-wall layout holding all four
        // sizes, since each is read with !!. The dp values become pixels only here, so later
        // configuration changes are not picked up by this instance.
        horizontalMargin = ViewUtils.dpToPx(homeWall!!.horizontal_margin!!.toFloat())
        verticalMargin = ViewUtils.dpToPx(homeWall!!.vertical_margin!!.toFloat())
        gutter = ViewUtils.dpToPx(homeWall!!.gutter_size!!.toFloat())
        radius = ViewUtils.dpToPx(homeWall!!.tile_corner_radius!!.toFloat())

        // A wall with neither side margins nor rounded corners counts as classic, which drops the
        // top padding and lets tiles skip their bottom spacing in calculateDimensions.
        isClassicHomeWall = (horizontalMargin == 0 && radius == 0)
    }

    /**
     * Presents the RecyclerView with all the data needed to layout
     * and display the views.
     */
    interface RowProvider {
        /**
         * Read on every layout pass; adapter position N is the Nth tile entry counting row by row,
         * so the adapter's items must follow that order.
         */
        val rows: List<GridRow>
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        updateLayoutChildren(recycler)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putInt(SCROLL_Y, scrollY)
        bundle.putInt(BOTTOM, bottom)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Bundle.getInt gives 0 for a missing key; the restored values take effect on the next
        // layout pass.
        val bundle = state as Bundle

        // TODO Validate layout has not changed underneath us

        scrollY = bundle.getInt(SCROLL_Y)
        bottom = bundle.getInt(BOTTOM)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // The offset is kept within 0..maxScrollY. When dy would cross either end, the offset is
        // clamped and only the part of dy that was applied is reported as consumed.
        val oldScrollY = scrollY
        if (scrollY + dy < 0) {
            scrollY = 0
            updateLayoutChildren(recycler)
        } else if (scrollY + dy > maxScrollY()) {
            scrollY = maxScrollY()
            updateLayoutChildren(recycler)
        } else {
            scrollY += dy
            updateLayoutChildren(recycler)
            return dy
        }

        // Reached only when clamped: with scrollY 100 and dy -150 the offset becomes 0 and -100 is
        // reported as consumed.
        return scrollY - oldScrollY
    }

    override fun canScrollVertically() = true

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = scrollY

    /**
     * Extent is the view height and the range adds it to maxScrollY, so the scrollbar thumb covers
     * height / (maxScrollY + height) of the track.
     */
    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = height

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int =
        maxScrollY() + height

    fun findFirstVisibleItemPosition(): Int = firstVisibleItemPosition

    fun findLastVisibleItemPosition(): Int = lastVisibleItemPosition

    fun maxScrollY(): Int {
        // The trailing vertical margin is left out when the wall ends with a product list; a wall
        // shorter than the view gives a negative bottom, which is clamped here to 0.
        return (if (isLastItemProductList) bottom else bottom + verticalMargin).coerceAtLeast(0)
    }

    fun scrollY(): Int = scrollY

    private fun updateLayoutChildren(recycler: RecyclerView.Recycler) {
        firstLayoutHappened = true
        layoutChildren(recycler)
    }

    private fun layoutChildren(recycler: RecyclerView.Recycler) {
        // Every view is scrapped and rebound on each pass, so only views whose rects fall in the
        // preload band stay attached.
        detachAndScrapAttachedViews(recycler)

        dimensions = calculateDimensions(
            rowProvider.rows, width, scrollY, gutter, horizontalMargin, verticalMargin,
            isClassicHomeWall
        )

        //check if last row is a product list
        if (rowProvider?.rows != null && !rowProvider?.rows!!.isEmpty()) {
            // Only updated when the last row has tiles; otherwise the previous value stays.
            if (!rowProvider.rows.last().tileEntries.isEmpty()) {
                isLastItemProductList =
                    rowProvider.rows.last().tileEntries[0].tile is ProductListTile
            }
        }

        // The last rect's bottom is in view coordinates, so adding scrollY converts it to wall
        // coordinates. With a last rect bottom of 1800, scrollY 300 and height 1000, bottom
        // becomes 1100.
        if (!dimensions.isEmpty()) {
            // Find bottom from last rect
            bottom = dimensions.last().bottom - height + scrollY
        }

        // TODO Recycle

        // figure out what how many rectangles were intersected
        var position = 0

        lastVisibleItemPosition = -1
        firstVisibleItemPosition = -1
        lastPreloadedItemPosition = -1
        firstPreloadedItemPosition = -1

        val visibleBounds =
            Rect(0, 0, width, height)

        // The preload band runs from 20% of the height above the view to 40% below it: for height
        // 1000 it spans -200..1400. Because it contains the visible bounds, every visible rect
        // also gets a view.
        val preloadHeight = (height * 1.4f).toInt()
        val preloadOffset = (height * -0.2).toInt()
        val preloadedBounds =
            Rect(0, preloadOffset, width, preloadHeight)

        for (rect in dimensions) {
            // Check visibility
            if (rect.intersects(
                    visibleBounds.left,
                    visibleBounds.top,
                    visibleBounds.right,
                    visibleBounds.bottom
                )
            ) {
                // Positions only rise in this loop, so the first hit sets the first position and
                // each later hit moves the last one.
                if (firstVisibleItemPosition > position || firstVisibleItemPosition == -1) {
                    firstVisibleItemPosition = position
                }

                if (lastVisibleItemPosition < position || lastVisibleItemPosition == -1) {
                    lastVisibleItemPosition = position
                }
            }

            if (rect.intersects(
                    preloadedBounds.left,
                    preloadedBounds.top,
                    preloadedBounds.right,
                    preloadedBounds.bottom
                )
            ) {
                if (firstPreloadedItemPosition > position || firstPreloadedItemPosition == -1) {
                    firstPreloadedItemPosition = position
                }

                if (lastPreloadedItemPosition < position || lastPreloadedItemPosition == -1) {
                    lastPreloadedItemPosition = position
                }

                // Views are added in ascending position order, so child indices follow positions
                // starting at firstPreloadedItemPosition.
                val child = recycler.getViewForPosition(position)
                addView(child)
                measureChild(child, rect)
                layoutChild(child, rect)
            }
            position++
        }
    }

    private fun measureChild(child: View, rect: Rect) {
        // Each child is forced to exactly its rect's size, whatever its layout params say.
        val childWidthSpec = View.MeasureSpec.makeMeasureSpec(
            rect.width(),
            View.MeasureSpec.EXACTLY
        )
        val childHeightSpec = View.MeasureSpec.makeMeasureSpec(
            rect.height(),
            View.MeasureSpec.EXACTLY
        )
        child.measure(childWidthSpec, childHeightSpec)
    }

    private fun layoutChild(child: View, rect: Rect) {
        // The rect is already in view coordinates, so no scroll offset is applied here.
        child.layout(rect.left, rect.top, rect.right, rect.bottom)
    }

    /** Returns the child at index, where index is the adapter position offset by visible position */
    fun getVisibleChildAt(index: Int): View? {
        // With firstPreloadedItemPosition 3 and firstVisibleItemPosition 5, index 0 reads child 2,
        // which is position 5 when no position between them was skipped.
        return getChildAt(index + firstVisibleItemPosition - firstPreloadedItemPosition)
    }

    companion object {

        const val widthSpanNumber = 12

        // default span height for horizontal lists
        const val defaultHorizontalListSpanHeight = 20
        /**
         * Bundle keys for the state written in onSaveInstanceState.
         */
        private const val SCROLL_Y = "scroll_y"
        private const val BOTTOM = "bottom"

        fun calculateDimensions(
            wall: List<GridRow>?, fullRecyclerViewWidth: Int,
            scrollY: Int,
            gutter: Int,
            horizontalMargin: Int,
            verticalMargin: Int,
            isClassicHomeWall: Boolean
        ): List<Rect> {
            // A wall with rows must have at least one tile in its first row, because it is read
            // by index; a wall with no rows yet has no rects.
            if (wall.isNullOrEmpty()) return emptyList()
            val dimensions = mutableListOf<Rect>()

            // Both this width and the full width are passed to calculateRectAndSpanHeight along
            // with the tile's edge-to-edge flag.
            val tileWidth = fullRecyclerViewWidth - horizontalMargin
            //if first row is personal header, no top padding should be set
            val haveTopPadding =
                if (wall[0].tileEntries[0] is PersonalHeaderGridTileEntry) false else true

            // Rects start at -scrollY so they come out in view coordinates; the top padding is
            // added unless the wall is classic or opens with a personal header.
            var top = if (!isClassicHomeWall && haveTopPadding) -scrollY + verticalMargin else -scrollY
            var spanHeight = 0
            var verticalSpacing = 0

            wall.forEach { row ->
                row.tileEntries.forEach { tileEntry ->
                    val isEdgeToEdge = tileEntry.isEdgeToEdge(row)

                    val result = tileEntry.calculateRectAndSpanHeight(
                        isEdgeToEdge,
                        gutter,
                        top,
                        fullRecyclerViewWidth,
                        tileWidth,
                        horizontalMargin
                    )

                    // spanHeight and verticalSpacing are overwritten per tile, so the row advance
                    // below uses the values of the row's last tile, and a row with no tiles reuses
                    // the previous row's values. For example, row height 4, span height 50 and
                    // margin 16 move top down by 216.
                    spanHeight = result.second
                    dimensions.add(result.first)
                    // Spacing is dropped only for classic walls whose tile declines a bottom
                    // margin.
                    verticalSpacing =
                        if (!tileEntry.shouldAddBottomMargin() && isClassicHomeWall) 0 else verticalMargin
                }

                // Move down by the row height and the spacing of its last tile
                top += row.height * spanHeight + verticalSpacing
            }

            return dimensions

        }
    }
}
