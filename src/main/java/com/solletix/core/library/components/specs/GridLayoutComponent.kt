/*
 * Places its children in a GridLayout. update sets the column count and lets mountChildren reuse,
 * replace or remove child views. It then gives every child GridLayout params with no fixed row or
 * column, a column weight of 1 and width 0. Each child keeps the margins and height that its own
 * layout set during mounting. Nothing of its own is bound, so update returns null.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import android.widget.GridLayout
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Components in rows of [columnSize] equally wide columns, in order. Null components are left out.
 */
class GridLayoutComponent(
    layout: ComponentLayout,
    components: Array<out Component<*, *>?>,
    val columnSize: Int,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<GridLayoutComponent, GridLayout>(
    identifier = null,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.GRID_LAYOUT),
    layoutParams = layout,
    themingSelector = themingSelector
) {

    /**
     * Nulls are dropped once, here, so the indices used by mountChildren match
     * previousSpec.components.
     */
    private val components: Array<Component<*, *>> = components.filterNotNull().toTypedArray()

    override fun update(view: GridLayout, previousSpec: GridLayoutComponent?): Disposable? {
        view.columnCount = columnSize
        mountChildren(view, components, previousSpec?.components)
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            // With undefined positions, GridLayout fills cells in order, row by row. With 3
            // columns, the fourth child starts the second row.
            val params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            (child.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let {
                // These margins and this height come from the params applyLayout set when the
                // child was mounted, and are copied into the grid params.
                params.setMargins(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
                params.height = it.height
            }
            // Each column takes an equal share of the width.
            params.width = 0
            child.layoutParams = params
        }
        return null
    }

    override fun getChildren(): Array<Component<*, *>>? = components
}
