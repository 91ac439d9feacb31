/*
 * Hosts a single child that can be larger than the layout and pans it by setting the child's
 * translation. onMeasure measures the content at contentSize, or unbounded where a dimension is
 * WRAP_CONTENT, and then sizes the layout itself from the parent's spec. translateClamped turns a
 * focus point in content coordinates into a translation that keeps the content covering the view.
 * centerOn applies that translation and setTranslation applies raw values; all three throw when
 * there is no child.
 */
package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

/**
 * Pans its content if it is bigger than this view.
 *
 *
 * This view has only one child that can be of any size.
 * Panning is controlled using [setTranslation].
 *
 *
 * Default to a "unspecified" size.
 */
open class PanLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each dimension is either an exact pixel size or WRAP_CONTENT, which lets the child take its
     * natural size.
     */
    var contentSize: Size = Size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with the content specs first sizes the child to contentSize; the measured size
        // it produces only feeds the override below.
        super.onMeasure(
            measureSpec(contentSize.width),
            measureSpec(contentSize.height)
        )
        setMeasuredDimension(
            getDimensionOverride(widthMeasureSpec, getMeasuredWidth()),
            getDimensionOverride(heightMeasureSpec, getMeasuredHeight())
        )
    }

    private fun getDimensionOverride(measureSpec: Int, measured: Int): Int {
        var result = measured
        val specMode = MeasureSpec.getMode(measureSpec)
        when (specMode) {
            // For content 2000 wide: EXACTLY 1080 gives 1080, AT_MOST 1080 gives 1080, AT_MOST
            // 3000 gives 2000, and UNSPECIFIED keeps 2000.
            MeasureSpec.EXACTLY -> result = MeasureSpec.getSize(measureSpec)
            MeasureSpec.AT_MOST -> result = measured.coerceAtMost(MeasureSpec.getSize(measureSpec))
            MeasureSpec.UNSPECIFIED -> {
            }

            else -> throw IllegalArgumentException("illegal MeasureSpec mode")
        }
        return result
    }

    override fun addView(child: View) {
        // Every addView overload checks the child count, so the layout never holds a second child.
        if (this.childCount > 0) {
            throw IllegalStateException("PanLayout can host only one direct child")
        }
        super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        if (this.childCount > 0) {
            throw IllegalStateException("PanLayout can host only one direct child")
        }
        super.addView(child, index)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (this.childCount > 0) {
            throw IllegalStateException("PanLayout can host only one direct child")
        }
        super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (this.childCount > 0) {
            throw IllegalStateException("PanLayout can host only one direct child")
        }
        super.addView(child, index, params)
    }

    /**
     * Factors in scroll bounds.
     */
    fun centerOn(x: Float, y: Float) {
        val child = this.getChildAt(0)
            ?: throw IllegalStateException("Expected exactly 1 child")

        val clamped = this.translateClamped(Point(x, y))
        child.setTranslationX(clamped.x)
        child.setTranslationY(clamped.y)
    }

    /**
     * Ignores scroll bounds.
     */
    fun setTranslation(x: Float, y: Float) {
        val child = this.getChildAt(0)
            ?: throw IllegalStateException("Expected exactly 1 child")
        child.setTranslationX(x)
        child.setTranslationY(y)
    }

    fun translateClamped(focus: Point): Point {
        val preview = this.getChildAt(0)
            ?: throw IllegalStateException("Expected exactly 1 child")

        val previewWidth = if (contentSize.width == ViewGroup.LayoutParams.WRAP_CONTENT)
            preview.measuredWidth else contentSize.width

        val previewHeight = if (contentSize.height == ViewGroup.LayoutParams.WRAP_CONTENT)
            preview.measuredHeight else contentSize.height

        val halfWidth = previewWidth * 0.5f
        val halfHeight = previewHeight * 0.5f
        // Positive when the content is larger than the view, giving how far the content can move
        // along that axis.
        val outOfBoundsX = (previewWidth - this.getWidth()).toFloat()
        val outOfBoundsY = (previewHeight - this.getHeight()).toFloat()

        val tX = focus.x - halfWidth
        val tY = focus.y - halfHeight
        // For content 2000 and view 1000, focus 1000 gives -500, focus 200 clamps to 0 and focus
        // 1900 clamps to -1000. When the content is smaller than the view, the result is always 0.
        val clampedTranslationX = min(
            max(-outOfBoundsX * 0.5f - tX, -outOfBoundsX), 0f
        )
        val clampedTranslationY = min(
            max(-outOfBoundsY * 0.5f - tY, -outOfBoundsY), 0f
        )

        return Point(clampedTranslationX, clampedTranslationY)
    }

    private fun measureSpec(size: Int): Int {
        return if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // WRAP_CONTENT becomes an unspecified spec so the child picks its own size.
            UNSPECIFIED_SPEC
        } else {
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        }
    }

    companion object {
        val UNSPECIFIED_SPEC =
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    }

}
