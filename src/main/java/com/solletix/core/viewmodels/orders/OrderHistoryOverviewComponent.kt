package com.solletix.core.viewmodels.orders

import android.widget.LinearLayout
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.SpinnerComponent
import com.solletix.core.library.components.specs.ViewConfiguration
import com.solletix.core.models.orders.Order
import com.solletix.core.ui.Spinner
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The order history screen: the status filter, one row per order shown, and a row that loads
 * the next page while there is one.
 */
class OrderHistoryOverviewComponent(
    val statusFilter: SpinnerComponent,
    val selectedStatusKey: String,
    val orderRows: List<OrderTextRowComponent>,
    val footer: OrderTextRowComponent?
) : Component<OrderHistoryOverviewComponent, LinearLayout>(
    identifier = null,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.STACK_LAYOUT),
    layoutParams = ComponentLayout(),
    themingSelector = null
) {

    private val children: Array<Component<*, *>> = (listOf<Component<*, *>>(statusFilter) + orderRows + listOfNotNull(footer)).toTypedArray()

    override fun update(view: LinearLayout, previousSpec: OrderHistoryOverviewComponent?): Disposable? {
        view.orientation = LinearLayout.VERTICAL
        mountChildren(view, children, previousSpec?.children)
        // The filter shows the status the list is filtered by, also once its options are set anew.
        if (previousSpec == null || previousSpec.selectedStatusKey != selectedStatusKey ||
            !statusFilter.options.contentEquals(previousSpec.statusFilter.options)) {
            (view.getChildAt(0) as? Spinner)?.select(selectedStatusKey)
        }
        return null
    }

    override fun getChildren(): Array<Component<*, *>>? = children

    companion object {
        const val STATUS_FILTER_ID = "order_status_filter"
        const val LOAD_MORE_ID = "order_history_load_more"
        const val ORDER_ROW_ID_PREFIX = "order:"

        /** The filter's key of "all orders"; a status is keyed by its name. */
        const val ALL_STATUSES_KEY = "all"

        fun statusOptions(allLabel: String, statuses: List<Order.Status>, label: (Order.Status) -> String): Array<Spinner.SpinnerOption> =
            (listOf(Spinner.SpinnerOption(ALL_STATUSES_KEY, allLabel)) + statuses.map { Spinner.SpinnerOption(it.name, label(it)) })
                .toTypedArray()
    }
}
