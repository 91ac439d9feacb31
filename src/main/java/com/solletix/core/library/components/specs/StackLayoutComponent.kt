/*
 * Describes a stack of child components laid out by a LinearLayout, normally a StackLayoutView.
 * Settings are orientation, gravity, dp spacing, clipping, extra leading and trailing spacing, and
 * reverse order. Null children are dropped and the order is fixed at construction. update copies
 * the settings onto the view, converts dp to px with the screen density, mounts the children
 * against the previous spec's children, and then gives each child view a weight from its
 * component's flexGrow. The create overloads fill in defaults: clipping on, no extra spacing and
 * no reversal unless given.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.components.views.StackLayoutView
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Components stacked along an orientation (LinearLayout.VERTICAL or HORIZONTAL; horizontal
 * stacks flow into lines, see [StackLayoutView]), placed by a gravity, with a spacing (dp) between
 * them. Null components are left out. A component's layout flexGrow is its weight in its line.
 */
class StackLayoutComponent private constructor(
    identifier: String?,
    private val orientation: Int,
    private val gravity: Int,
    private val spacing: Int,
    private val clipChildren: Boolean,
    private val leadingSpacing: Int,
    private val trailingSpacing: Int,
    private val reversed: Boolean,
    components: Array<out Component<*, *>?>,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<StackLayoutComponent, LinearLayout>(
    identifier = identifier,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.STACK_LAYOUT),
    layoutParams = layout,
    themingSelector = themingSelector
) {

    /**
     * Nulls are removed before reversing, so only present components are reversed: [a, null, b]
     * reversed becomes [b, a]. mountChildren receives this array, and update's weight loop indexes
     * into it.
     */
    private val components: Array<Component<*, *>> =
        components.filterNotNull().let { if (reversed) it.reversed() else it }.toTypedArray()

    override fun update(view: LinearLayout, previousSpec: StackLayoutComponent?): Disposable? {
        val density = view.resources.displayMetrics.density
        view.orientation = orientation
        view.gravity = gravity
        // One flag drives both clipChildren and clipToPadding, so with false, children may also
        // draw into the padding.
        view.clipChildren = clipChildren
        view.clipToPadding = clipChildren
        // spacing is in dp: 16 dp at density 3 gives 48 px.
        val spacingPx = Math.round(spacing * density)
        // Only a StackLayoutView takes the spacing; on another LinearLayout it has no effect.
        if (view is StackLayoutView) {
            view.spacing = spacingPx
        }
        // Children are mounted first, so the loop below adjusts the views mountChildren left in
        // place.
        mountChildren(view, components, previousSpec?.components)
        // View child i is paired with components[i]. This needs the view to hold exactly the
        // mounted components, in the same order.
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            // Params of another type are converted, keeping width and height, so that a weight can
            // be set.
            val params = child.layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(child.layoutParams)
            // flexGrow becomes the LinearLayout weight. In a StackLayoutView's horizontal lines, a
            // weight above 0 makes the child share its line's free width.
            params.weight = components[i].layoutParams.flexGrow
            child.layoutParams = params
        }
        // When both extras are 0, the view's padding is not touched here.
        if (leadingSpacing != 0 || trailingSpacing != 0) {
            // Added to the layout's padding along the orientation.
            val padding = layoutParams.padding
            // padding is indexed left, top, right, bottom in dp. Vertically the top (1) and bottom
            // (3) are used, horizontally the left (0) and right (2). Example: vertical, top
            // padding 8, leadingSpacing 12, density 2 gives (8 + 12) * 2 = 40 px at the top.
            val leading = Math.round((padding[if (orientation == LinearLayout.VERTICAL) 1 else 0] + leadingSpacing) * density)
            val trailing = Math.round((padding[if (orientation == LinearLayout.VERTICAL) 3 else 2] + trailingSpacing) * density)
            // Only the two edges along the orientation are replaced; the cross edges keep the
            // view's current padding.
            if (orientation == LinearLayout.VERTICAL) {
                view.setPadding(view.paddingLeft, leading, view.paddingRight, trailing)
            } else {
                view.setPadding(leading, view.paddingTop, trailing, view.paddingBottom)
            }
        }
        return null
    }

    override fun getChildren(): Array<Component<*, *>>? = components

    companion object {
        /**
         * Vertical with no gravity and clipping on. Kotlin callers may leave out spacing (16 dp)
         * and themingSelector.
         */
        @JvmStatic
        fun create(
            id: String?,
            spacing: Int = 16,
            components: Array<out Component<*, *>?>,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)? = null
        ): StackLayoutComponent = StackLayoutComponent(id, LinearLayout.VERTICAL, Gravity.NO_GRAVITY, spacing, true,
            0, 0, false, components, layout, themingSelector)

        /**
         * [leadingSpacing] and [trailingSpacing] (dp) are added before the first and after the
         * last component; [reversed] stacks the components in reverse order.
         */
        @JvmStatic
        fun create(
            id: String?,
            orientation: Int,
            gravity: Int,
            spacing: Int,
            clipChildren: Boolean,
            leadingSpacing: Int,
            trailingSpacing: Int,
            reversed: Boolean,
            components: Array<out Component<*, *>?>,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ): StackLayoutComponent = StackLayoutComponent(id, orientation, gravity, spacing, clipChildren,
            leadingSpacing, trailingSpacing, reversed, components, layout, themingSelector)

        /**
         * Zero spacing, clipping on, and no extra or reversed order.
         */
        @JvmStatic
        fun create(
            id: String?,
            orientation: Int,
            gravity: Int,
            components: Array<out Component<*, *>?>,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ): StackLayoutComponent = StackLayoutComponent(id, orientation, gravity, 0, true,
            0, 0, false, components, layout, themingSelector)

        /**
         * Like the full overload but with no theming selector.
         */
        @JvmStatic
        fun create(
            id: String?,
            orientation: Int,
            gravity: Int,
            spacing: Int,
            clipChildren: Boolean,
            components: Array<out Component<*, *>?>,
            layout: ComponentLayout
        ): StackLayoutComponent = StackLayoutComponent(id, orientation, gravity, spacing, clipChildren,
            0, 0, false, components, layout, null)

        /** Without an identifier. */
        @JvmStatic
        fun create(
            orientation: Int,
            gravity: Int,
            spacing: Int,
            components: Array<out Component<*, *>?>,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ): StackLayoutComponent = StackLayoutComponent(null, orientation, gravity, spacing, true,
            0, 0, false, components, layout, themingSelector)

        /**
         * Like the overload without an id, but with one; clipping on and no extra spacing.
         */
        @JvmStatic
        fun create(
            id: String?,
            orientation: Int,
            gravity: Int,
            spacing: Int,
            components: Array<out Component<*, *>?>,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ): StackLayoutComponent = StackLayoutComponent(id, orientation, gravity, spacing, true,
            0, 0, false, components, layout, themingSelector)

        /** Children may draw outside the stack (and its padding), e.g. their shadows. */
        @JvmStatic
        fun createNoClipping(
            id: String?,
            orientation: Int,
            gravity: Int,
            components: Array<out Component<*, *>?>,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ): StackLayoutComponent = StackLayoutComponent(id, orientation, gravity, 0, false,
            0, 0, false, components, layout, themingSelector)
    }
}
