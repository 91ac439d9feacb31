/*
 * Lays out an order's detail rows as a vertical stack. The rows become the component's children in
 * list order. Each update mounts them into the LinearLayout together with the previous spec's
 * children, or null on the first update. TRACKING_ID marks the one clickable row that the detail
 * view model listens to.
 */
package com.solletix.core.viewmodels.orders

import android.widget.LinearLayout
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.ViewConfiguration
import io.reactivex.rxjava3.disposables.Disposable

/**
 * An order's detail: its rows (summary, items, totals, address, tracking), top to bottom.
 */
class OrderHistoryDetailComponent(val rows: List<OrderTextRowComponent>) : Component<OrderHistoryDetailComponent, LinearLayout>(
    identifier = null,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.STACK_LAYOUT),
    layoutParams = ComponentLayout(),
    themingSelector = null
) {

    private val children: Array<Component<*, *>> = rows.toTypedArray()

    override fun update(view: LinearLayout, previousSpec: OrderHistoryDetailComponent?): Disposable? {
        view.orientation = LinearLayout.VERTICAL
        mountChildren(view, children, previousSpec?.children)
        return null
    }

    override fun getChildren(): Array<Component<*, *>>? = children

    companion object {
        const val TRACKING_ID = "order_tracking"
    }
}
