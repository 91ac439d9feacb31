package com.solletix.core.library.components

import android.view.View
import android.view.ViewGroup

/**
 * How a component's view is sized and spaced inside its parent. Sizes are ViewGroup.LayoutParams
 * values (MATCH_PARENT, WRAP_CONTENT) or dp; padding and margins are in dp, as left, top, right,
 * bottom.
 */
data class ComponentLayout(
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val flexGrow: Float = 0f,
    val padding: IntArray = IntArray(4),
    val margin: IntArray = IntArray(4),
    val minimumHeight: Int = 0
) {

    fun withPadding(left: Int, top: Int, right: Int, bottom: Int) = copy(padding = intArrayOf(left, top, right, bottom))

    fun withMargins(left: Int, top: Int, right: Int, bottom: Int) = copy(margin = intArrayOf(left, top, right, bottom))

    /**
     * Layout params for the view in its parent; dp values are converted with the view's density.
     */
    fun createLayoutParams(view: View): ViewGroup.MarginLayoutParams {
        val params = ViewGroup.MarginLayoutParams(toPx(view, width), toPx(view, height))
        params.setMargins(toPx(view, margin[0]), toPx(view, margin[1]), toPx(view, margin[2]), toPx(view, margin[3]))
        return params
    }

    /**
     * Sets the padding and minimum height on the view.
     */
    fun applyTo(view: View) {
        view.setPadding(toPx(view, padding[0]), toPx(view, padding[1]), toPx(view, padding[2]), toPx(view, padding[3]))
        view.minimumHeight = toPx(view, minimumHeight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentLayout) return false
        return width == other.width && height == other.height && flexGrow == other.flexGrow &&
            padding.contentEquals(other.padding) && margin.contentEquals(other.margin) &&
            minimumHeight == other.minimumHeight
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + flexGrow.hashCode()
        result = 31 * result + padding.contentHashCode()
        result = 31 * result + margin.contentHashCode()
        result = 31 * result + minimumHeight
        return result
    }

    class Builder {
        private var layout = ComponentLayout()

        fun setWidthMatchParent() = apply { layout = layout.copy(width = ViewGroup.LayoutParams.MATCH_PARENT) }
        fun setWidthWrapContent() = apply { layout = layout.copy(width = ViewGroup.LayoutParams.WRAP_CONTENT) }
        fun setHeightWrapContent() = apply { layout = layout.copy(height = ViewGroup.LayoutParams.WRAP_CONTENT) }
        fun setWidth(width: Int) = apply { layout = layout.copy(width = width) }
        fun setHeight(height: Int) = apply { layout = layout.copy(height = height) }
        fun setMinimumHeight(height: Int) = apply { layout = layout.copy(minimumHeight = height) }
        fun setMargins(left: Int, top: Int, right: Int, bottom: Int) = apply { layout = layout.withMargins(left, top, right, bottom) }
        fun setMargins(margins: IntArray) = apply { layout = layout.copy(margin = margins.copyOf(4)) }

        /** The same horizontal padding left and right, the same vertical padding top and bottom. */
        fun setPadding(horizontal: Int, vertical: Int) = apply { layout = layout.withPadding(horizontal, vertical, horizontal, vertical) }

        fun build(): ComponentLayout = layout
    }

    companion object {
        /** Full width, as tall as its content. */
        @JvmField
        val LINE = ComponentLayout()

        /** As wide and as tall as its content. */
        @JvmField
        val WRAP_CONTENT = ComponentLayout(width = ViewGroup.LayoutParams.WRAP_CONTENT)

        @JvmStatic
        fun b(): Builder = Builder()

        private fun toPx(view: View, dp: Int): Int =
            if (dp < 0) dp else Math.round(dp * view.resources.displayMetrics.density)
    }
}
