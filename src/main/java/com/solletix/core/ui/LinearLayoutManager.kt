/*
 * Extends the androidx linear layout manager with two programmatic scroll paths. The first is a
 * smooth scroller whose speed is set in milliseconds per inch. The second is a spring whose value
 * is a fractional item position, applied on each update with scrollToPositionWithOffset.
 * initializeSpring must run before setSpringForPosition, which otherwise throws.
 */
package com.solletix.core.ui

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringListener
import com.facebook.rebound.SpringSystem

/**
 * Takes a control in the form of [Spring] for use with scrolling programmatically.
 */
open class LinearLayoutManager : androidx.recyclerview.widget.LinearLayoutManager {

    /**
     * A single spring per manager, created with its own SpringSystem in the constructor.
     */
    private val scrollSpring: Spring
    private var scrollSpringListener: SpringListener? = null

    /**
     * How much more space to pre-draw.
     */
    var extraSpace: Int = 1

    /**
     * Milliseconds it takes [SpeedySmoothScroller] to scroll one inch.
     */
    var scrollMillisecondsPerInch = 25f

    constructor(context: Context) : super(context) {
        scrollSpring = SpringSystem.create().createSpring()
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Adds extraSpace pixels to whatever the base class would lay out beyond the visible area.
        return super.getExtraLayoutSpace(state) + extraSpace
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val context = recyclerView.getContext()
        startSmoothScroll(context, position)
    }

    fun startSmoothScroll(context: Context, position: Int) {
        val smoothScroller = SpeedySmoothScroller(context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Before scrolling ever:
     *
     *  * Scroll to [initialPosition].
     *
     *  * Set the velocity vector using [setSpringForPosition].
     */
    fun initializeSpring(initialPosition: Double, itemSizePixels: Int) {
        // Clearing listeners first means a repeat call replaces the travel listener instead of
        // stacking a second one that would also scroll.
        scrollSpring.removeAllListeners()

        val springConfig = SpringConfig(350.0, 32.0)
        scrollSpring.springConfig = springConfig
        // Clamping stops the spring once it passes its end value, so the list does not scroll past
        // the target and back.
        scrollSpring.isOvershootClampingEnabled = true

        scrollSpringListener = SpringTravelListener(itemSizePixels)
        scrollSpring.addListener(scrollSpringListener!!)
        // Values are item positions: 3.25 means a quarter of the way into item 3.
        scrollSpring.currentValue = initialPosition
    }

    /**
     * Animates from current position to [position].
     */
    fun setSpringForPosition(position: Double) {
        scrollSpringListener ?: throw IllegalStateException("No Spring listener set. Call initializeSpring() first")

        // The spring animates from its current value toward this end value, scrolling the list on
        // each update.
        scrollSpring.endValue = position
    }

    inner class SpringTravelListener(
        private val itemSizePixels: Int
    ) : SimpleSpringListener() {

        /**
         * With currentValue 3.25 and itemSizePixels 400, the list goes to position 3 with offset
         * -100.
         */
        override fun onSpringUpdate(spring: Spring) {
            // The whole part is the item position, the fraction the offset within that item.
            scrollToPositionWithOffset(
                spring.currentValue.toInt(),
                -(spring.currentValue % 1 * itemSizePixels).toInt()
            )
        }

    }

    inner class SpeedySmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@LinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        protected override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: 25 ms per inch on a 420 dpi screen gives about 0.06 ms, and
            // a smaller scrollMillisecondsPerInch scrolls faster.
            return scrollMillisecondsPerInch / displayMetrics.densityDpi
        }

    }

}
