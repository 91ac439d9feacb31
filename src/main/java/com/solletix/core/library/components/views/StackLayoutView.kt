/*
 * Lays out children in one of two ways. Vertically it is a plain LinearLayout whose spacing comes
 * from a transparent divider. Horizontally it forms wrapped lines in onMeasure. onMeasure groups
 * visible children into lines, records each line's height and sizes the fill children; onLayout
 * reads those lists back to place each line and child. onLayout therefore depends on onMeasure
 * having run with the current children. Setting spacing rebuilds the divider and requests a new
 * layout.
 */
package com.solletix.core.library.components.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * The view of a stack layout component. Vertically it is a LinearLayout with [spacing] between
 * its children. Horizontally the children flow in lines: a child that is MATCH_PARENT wide or has
 * a weight fills what its line leaves free (weights share it), a second such child or a child
 * that no longer fits starts a new line. Lines are [spacing] apart, as are the children of a line;
 * the gravity places the lines horizontally and the children vertically within their line.
 */
open class StackLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Space between children, in px. */
    var spacing: Int = 0
        set(value) {
            // An equal value returns early, skipping a divider rebuild and a layout pass.
            if (field != value) {
                field = value
                updateDivider()
                requestLayout()
            }
        }

    /**
     * onMeasure fills these in horizontal mode and onLayout reads them; lineHeights[i] is the
     * height of lines[i].
     */
    private val lines = ArrayList<List<View>>()
    private val lineHeights = ArrayList<Int>()

    private fun updateDivider() {
        if (spacing > 0) {
            // A transparent drawable spacing × spacing in size takes up room but draws nothing.
            // SHOW_DIVIDER_MIDDLE puts it only between children, so it is used by LinearLayout's
            // vertical measuring.
            dividerDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setSize(spacing, spacing)
            }
            showDividers = SHOW_DIVIDER_MIDDLE
        } else {
            // With spacing 0 or less, no dividers are shown.
            showDividers = SHOW_DIVIDER_NONE
        }
    }

    private fun isFill(child: View): Boolean {
        // The cast needs LinearLayout params on every child.
        val params = child.layoutParams as LayoutParams
        return params.width == LayoutParams.MATCH_PARENT || params.weight > 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Vertical stacks use LinearLayout's measuring as is; the rest of this method is the
        // horizontal flow.
        if (orientation == VERTICAL) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Without a width limit, available is huge and no child breaks a line for lack of room.
        // Otherwise it is the given width minus horizontal padding.
        val available = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE / 2
            else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        // Lines are rebuilt on every measure pass, so onLayout sees the latest grouping.
        lines.clear()
        lineHeights.clear()
        var line = ArrayList<View>()
        var used = 0
        var lineHasFill = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE children belong to no line and are never measured or placed here.
            if (child.visibility == GONE) continue
            val params = child.layoutParams as LayoutParams
            val fill = isFill(child)
            // While lines are formed, fill children count only their margins, and their width is
            // assigned later from what the line leaves free. Other children are measured now with
            // their own params.
            val width = if (fill) {
                params.leftMargin + params.rightMargin
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                child.measuredWidth + params.leftMargin + params.rightMargin
            }
            val extra = if (line.isEmpty()) width else spacing + width
            // A new line starts when the line already has a fill child and this one is fill too,
            // or when the child would overflow. Example: available 300, spacing 8, used 250; a 50
            // px child needs 58, and 308 > 300 breaks the line. A child on an empty line never
            // breaks, even if it is too wide.
            if (line.isNotEmpty() && ((fill && lineHasFill) || used + extra > available)) {
                lines.add(line)
                line = ArrayList()
                used = 0
                lineHasFill = false
            }
            // This is recomputed after a possible break, so a child starting a line adds no
            // spacing.
            used += if (line.isEmpty()) width else spacing + width
            lineHasFill = lineHasFill || fill
            line.add(child)
        }
        // The last line is added here. With no visible children, lines stays empty and the content
        // size is 0.
        if (line.isNotEmpty()) lines.add(line)

        var maxLineWidth = 0
        var height = 0
        for (current in lines) {
            // fixed sums the spacing, all margins and the widths of non-fill children. Fill
            // children add weight instead, 1 if they have none. Example: a 100 px child plus a
            // fill child of weight 2, spacing 8, no margins: fixed = 108, weights = 2.
            var fixed = spacing * (current.size - 1)
            var weights = 0f
            for (child in current) {
                val params = child.layoutParams as LayoutParams
                fixed += params.leftMargin + params.rightMargin
                if (isFill(child)) {
                    weights += if (params.weight > 0f) params.weight else 1f
                } else {
                    fixed += child.measuredWidth
                }
            }
            // This is the room left for fill children, never below 0: with available 300 and fixed
            // 108 it is 192.
            val free = Math.max(0, available - fixed)
            var lineHeight = 0
            var lineWidth = fixed
            for (child in current) {
                val params = child.layoutParams as LayoutParams
                if (isFill(child) && widthMode != MeasureSpec.UNSPECIFIED) {
                    val weight = if (params.weight > 0f) params.weight else 1f
                    // Each share is truncated: weight 2 of 2 takes all 192, while two children of
                    // weight 1 would get 96 each.
                    val width = (free * weight / weights).toInt()
                    child.measure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec,
                            paddingTop + paddingBottom + params.topMargin + params.bottomMargin, params.height)
                    )
                    lineWidth += width
                } else if (isFill(child)) {
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                    lineWidth += child.measuredWidth
                }
                // The line height is the tallest child including its vertical margins.
                lineHeight = Math.max(lineHeight, child.measuredHeight + params.topMargin + params.bottomMargin)
            }
            lineHeights.add(lineHeight)
            maxLineWidth = Math.max(maxLineWidth, lineWidth)
            height += lineHeight
        }
        // n lines add spacing × (n − 1) to the height.
        if (lines.size > 1) height += spacing * (lines.size - 1)

        // Width is the widest line plus padding; resolveSize then fits it to the parent's measure
        // spec.
        val width = maxLineWidth + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(Math.max(width, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(Math.max(height + paddingTop + paddingBottom, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (orientation == VERTICAL) {
            super.onLayout(changed, l, t, r, b)
            return
        }
        val innerWidth = r - l - paddingLeft - paddingRight
        // Horizontal gravity is made absolute for the layout direction, so START in RTL acts as
        // RIGHT. Only CENTER_HORIZONTAL and RIGHT move a line; anything else starts it at the left
        // padding.
        val horizontal = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        // Vertical gravity places each child within its own line, not the block of lines within
        // the view.
        val vertical = gravity and Gravity.VERTICAL_GRAVITY_MASK
        var y = paddingTop
        lines.forEachIndexed { index, line ->
            val lineHeight = lineHeights[index]
            // Measured widths are used, so fill children count at the width onMeasure gave them.
            var lineWidth = spacing * (line.size - 1)
            line.forEach {
                val params = it.layoutParams as LayoutParams
                lineWidth += it.measuredWidth + params.leftMargin + params.rightMargin
            }
            var x = paddingLeft + when (horizontal) {
                Gravity.CENTER_HORIZONTAL -> (innerWidth - lineWidth) / 2
                Gravity.RIGHT -> innerWidth - lineWidth
                else -> 0
            }
            line.forEach {
                val params = it.layoutParams as LayoutParams
                // space is the part of the line height the child leaves free. With a line of 60
                // and a child of 40, no margins, it is 20, so CENTER_VERTICAL shifts the child by
                // 10 and BOTTOM by 20.
                val space = lineHeight - it.measuredHeight - params.topMargin - params.bottomMargin
                val top = y + params.topMargin + when (vertical) {
                    Gravity.CENTER_VERTICAL -> space / 2
                    Gravity.BOTTOM -> space
                    else -> 0
                }
                val left = x + params.leftMargin
                it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
                // The next child starts after this child's right margin plus spacing.
                x = left + it.measuredWidth + params.rightMargin + spacing
            }
            // Lines stack down from the top padding, spacing apart.
            y += lineHeight + spacing
        }
    }
}
