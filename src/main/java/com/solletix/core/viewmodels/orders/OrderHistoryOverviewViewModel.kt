/*
 * Shows the customer's paged order history with a status filter and opens an order's detail on
 * tap. Three sources feed one component stream: the repository's order list, the chosen status in
 * statusFilter, and the loading flag. Any emission from one of them rebuilds the whole component.
 * The constructor subscribes to filter changes and to the load-more row, and starts the first page
 * if the repository holds no orders yet. unbind clears these subscriptions and returns the model,
 * whose status carries over to the next binding.
 */
package com.solletix.core.viewmodels.orders

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.specs.SpinnerComponent
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.orders.Order
import com.solletix.core.repositories.OrderRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.BaseViewModel
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The customer's order history: the orders loaded so far, filtered by status, page by page.
 * Tapping an order opens its detail; a failed load is told as an error message.
 */
class OrderHistoryOverviewViewModel(
    dependencies: Dependencies,
    model: Model,
    bindings: Bindings
) : BaseViewModel<OrderHistoryOverviewViewModel.Dependencies, OrderHistoryOverviewViewModel.Model, OrderHistoryOverviewViewModel.Bindings>(
    dependencies, model, bindings
), FragmentViewModel, ComponentViewModel<OrderHistoryOverviewComponent> {

    class Dependencies @Inject constructor(
        val resources: Resources,
        val context: Context,
        val repository: OrderRepository,
        val imageService: ImageService,
        val storefrontApiController: StorefrontApiController,
        val storeConfiguration: StoreConfiguration,
        @Named("mainThread") val mainThread: Scheduler
    )

    /** What outlives the view: the bottom-navigation flag and the status the list is filtered by. */
    class Model(
        val shouldDisplayBottomNavigation: Boolean,
        var orderStatus: Order.Status?
    )

    class Bindings(val componentHostView: FormComponentHostView<OrderHistoryOverviewComponent>)

    /**
     * Holds the filter, load-more and page-load subscriptions. unbind clears them, and the
     * container can still take new ones afterwards.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Seeded from the model, so a list reopened with a saved status starts filtered; an empty
     * Optional means all statuses.
     */
    private val statusFilter = BehaviorSubject.createDefault(Optional.ofNullable(model.orderStatus))
    /**
     * True while a page request runs. loadNextOrders reads it as a guard, and the footer reads it
     * to show the loading row.
     */
    private val loading = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject keeps no history, so messages emitted while nobody listens to
     * errorToastInfo() are lost.
     */
    private val errors = PublishSubject.create<String>()

    /**
     * combineLatest waits until every source has emitted. The two subjects have defaults, so the
     * first component arrives with the repository's first list. replay(1).refCount() shares one
     * build between component() and navigationRequests().
     */
    private val components: Observable<OrderHistoryOverviewComponent> =
        Observable.combineLatest(dependencies.repository.orderHistory(), statusFilter, loading) { orders, status, isLoading ->
            createComponent(orders, status.valueOrNull, isLoading)
        }.replay(1).refCount()

    init {
        // Filter keys map back to a status by name; ALL_STATUSES_KEY, or any key that matches no
        // status, becomes an empty Optional, meaning all. distinctUntilChanged keeps a repeated
        // selection of the same status from rebuilding the list. The status is also written to the
        // model, which is what unbind hands to the next binding.
        bindings.componentHostView.valueChanges(false, OrderHistoryOverviewComponent.STATUS_FILTER_ID)
            .map { key -> Optional.ofNullable(Order.Status.values().firstOrNull { it.name == key }) }
            .distinctUntilChanged { a, b -> a.valueOrNull == b.valueOrNull }
            .subscribe { status ->
                model.orderStatus = status.valueOrNull
                // Pushing the status into the subject triggers combineLatest, which rebuilds the
                // rows with the new filter.
                statusFilter.onNext(status)
            }
            .addTo(subscriptions)
        // Taps on the load-more row; loadNextOrders itself ignores a tap while a load runs or when
        // no page is left.
        bindings.componentHostView.clicksForComponent(OrderHistoryOverviewComponent.LOAD_MORE_ID)
            .subscribe { loadNextOrders() }
            .addTo(subscriptions)
        // blockingFirst waits on the calling thread for the repository's first list. The first
        // page is requested only when that list is empty, so returning to a screen whose orders
        // are already held does not reload.
        if (dependencies.repository.orderHistory().blockingFirst().isEmpty()) {
            loadNextOrders()
        }
    }

    /** Loads the next page; a failure is told once as an error message. */
    private fun loadNextOrders() {
        // A load already in progress, or no page left, makes this call do nothing, so two quick
        // taps start only one request.
        if (loading.value == true || !dependencies.repository.hasMoreOrders()) return
        loading.onNext(true)
        // The request's result itself is ignored; the list shown comes only from orderHistory().
        dependencies.repository.loadNextOrders()
            .subscribeOn(Schedulers.io())
            .observeOn(dependencies.mainThread)
            .subscribe({
                // Clearing the flag rebuilds the component, so the footer switches from the
                // loading row to load-more, the empty message, or nothing.
                loading.onNext(false)
            }, {
                // The flag is cleared on failure too, so the load-more row comes back and a retry
                // is possible.
                loading.onNext(false)
                errors.onNext(dependencies.resources.getString(R.string.w3_webstore_order_history_error))
            })
            .addTo(subscriptions)
    }

    private fun createComponent(orders: List<Order>, status: Order.Status?, isLoading: Boolean): OrderHistoryOverviewComponent {
        val resources = dependencies.resources
        // The filter offers the statuses of the orders loaded, and the chosen one even if none has it.
        val statuses = (orders.map { it.status } + listOfNotNull(status)).distinct()
        val filter = SpinnerComponent.create(
            OrderHistoryOverviewComponent.STATUS_FILTER_ID,
            ComponentLayout().withPadding(16, 8, 16, 8),
            null,
            resources.getString(R.string.w3_webstore_order_status_filter),
            OrderHistoryOverviewComponent.statusOptions(resources.getString(R.string.w3_webstore_order_status_all), statuses, ::statusLabel),
            null
        )
        // With no status chosen, every order is shown. Row ids are ORDER_ROW_ID_PREFIX plus the
        // order id, such as "order:42", and navigationRequests strips the prefix again. The item
        // count sums quantities, counting a null quantity as 1: quantities 2, null and 3 give 6.
        val rows = orders.filter { status == null || it.status == status }.map { order ->
            OrderTextRowComponent(
                OrderHistoryOverviewComponent.ORDER_ROW_ID_PREFIX + order.id,
                listOfNotNull(
                    resources.getString(R.string.w3_webstore_order_number, order.number ?: order.id),
                    order.creationDate,
                    statusLabel(order.status),
                    resources.getString(R.string.w3_webstore_order_item_count, order.items.sumOf { it.quantity ?: 1 })
                ),
                clickable = true
            )
        }
        // The first match wins: the loading row; then load-more while the repository has more
        // pages; then the empty message, which shows only when the filtered list is empty and
        // nothing more can be loaded. Otherwise there is no footer.
        val footer = when {
            isLoading -> OrderTextRowComponent(null, listOf(resources.getString(R.string.w3_webstore_order_history_loading)), false)
            dependencies.repository.hasMoreOrders() ->
                OrderTextRowComponent(OrderHistoryOverviewComponent.LOAD_MORE_ID, listOf(resources.getString(R.string.w3_webstore_order_history_load_more)), true)
            rows.isEmpty() -> OrderTextRowComponent(null, listOf(resources.getString(R.string.w3_webstore_order_history_empty)), false)
            else -> null
        }
        // The selected key is the status name or ALL_STATUSES_KEY, the same keys statusOptions
        // gives the spinner, so the component can select it again.
        return OrderHistoryOverviewComponent(
            filter,
            status?.name ?: OrderHistoryOverviewComponent.ALL_STATUSES_KEY,
            rows,
            footer
        )
    }

    /**
     * The same transform the detail screen applies to its status line: lowercase, underscores to
     * spaces, first letter capitalized.
     */
    private fun statusLabel(status: Order.Status): String =
        status.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {
    }

    /** An order's row opens that order's detail, keeping this screen's bottom navigation. */
    override fun navigationRequests(): Observable<NavigationRequest> =
        components.switchMap { component ->
            Observable.merge(component.orderRows.mapNotNull { row ->
                row.identifier?.let { id ->
                    bindings.componentHostView.clicksForComponent(id).map {
                        // The row id minus its prefix is the order id passed to the detail
                        // fragment. switchMap resubscribes to the current rows' clicks on every
                        // rebuild, so rows that are filtered out stop producing requests.
                        ContentNavigationRequest(
                            OrderHistoryDetailFragment.create(
                                id.removePrefix(OrderHistoryOverviewComponent.ORDER_ROW_ID_PREFIX),
                                model.shouldDisplayBottomNavigation
                            )
                        ) as NavigationRequest
                    }
                }
            })
        }

    override fun component(): Observable<OrderHistoryOverviewComponent> = components

    override fun focusRequests(): Observable<Optional<String>> = Observable.empty()

    /** The messages of failed loads, for the screen to show. */
    fun errorToastInfo(): Observable<String> = errors

    /**
     * Disposes the filter, load-more and page-load subscriptions. The returned model carries the
     * chosen status and the bottom-navigation flag into the next binding.
     */
    override fun unbind(): Model {
        subscriptions.clear()
        return model
    }

    companion object {
        /**
         * Builds the unattached view model; orderStatus preselects the filter, and null means all
         * orders.
         */
        fun createDetached(
            dependencies: Dependencies,
            shouldDisplayBottomNavigation: Boolean,
            orderStatus: Order.Status?
        ) = AnyAttachable.Detached(
            dependencies,
            Model(shouldDisplayBottomNavigation, orderStatus),
            ::OrderHistoryOverviewViewModel
        )
    }
}
