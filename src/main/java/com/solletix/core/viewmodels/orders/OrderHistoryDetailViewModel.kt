/*
 * Loads one order by its id and turns it into a stack of text rows for the component host. The row
 * builder and the navigation stream share one order stream. It loads on the IO scheduler and
 * delivers on the main thread. On failure it pushes a localized message into errors and then
 * completes empty, so no component is emitted. Row building also waits for one country list, which
 * only changes how the billing country is shown. Clicks on the tracking row become in-app browser
 * requests for the order's tracking URL.
 */
package com.solletix.core.viewmodels.orders

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.Countries
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.orders.OrderDetails
import com.solletix.core.repositories.OrderRepository
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.BaseViewModel
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import javax.inject.Named

/**
 * One order's detail: summary, items, totals, billing address and the tracking link. The order is
 * named by the id in the screen's arguments; a failed load is told as an error message.
 */
class OrderHistoryDetailViewModel(
    dependencies: Dependencies,
    model: Model,
    bindings: Bindings
) : BaseViewModel<OrderHistoryDetailViewModel.Dependencies, OrderHistoryDetailViewModel.Model, OrderHistoryDetailViewModel.Bindings>(
    dependencies, model, bindings
), FragmentViewModel, ComponentViewModel<OrderHistoryDetailComponent> {

    /**
     * mainThread is the scheduler on which the order and the built component are delivered to the
     * view.
     */
    class Dependencies @Inject constructor(
        val context: Context,
        val resources: Resources,
        val repository: OrderRepository,
        val productRepository: ProductRepository,
        val imageService: ImageService,
        val storefrontApiController: StorefrontApiController,
        val storeConfiguration: StoreConfiguration,
        val accountManager: AccountManager,
        val countriesApiController: CountriesApiController,
        @Named("mainThread") val mainThread: Scheduler
    )

    /**
     * A null orderId is accepted here; it turns the order stream into an immediate error, which
     * reaches the user as the load-error message.
     */
    class Model(val orderId: String?)

    class Bindings(val componentHostView: FormComponentHostView<OrderHistoryDetailComponent>)

    /**
     * A PublishSubject keeps no history: a message emitted before errorToastInfo() is subscribed
     * is lost.
     */
    private val errors = PublishSubject.create<String>()

    /**
     * replay(1).refCount() lets components and navigationRequests share one load while either is
     * subscribed. Once both unsubscribe, the load is dropped and the next subscriber starts a new
     * request.
     */
    private val order: Observable<OrderDetails> =
        (model.orderId?.let { dependencies.repository.getOrderDetails(it) }
            ?: Observable.error(IllegalArgumentException("No order id")))
            .subscribeOn(Schedulers.io())
            .observeOn(dependencies.mainThread)
            .doOnError { errors.onNext(dependencies.resources.getString(R.string.w3_webstore_order_detail_error)) }
            .onErrorResumeNext { Observable.empty() }
            .replay(1).refCount()

    /**
     * For each order this takes only the first country list, or an empty Optional if that request
     * fails, and builds the component on the main thread. switchMap drops a pending country lookup
     * when a new order arrives.
     */
    private val components: Observable<OrderHistoryDetailComponent> =
        order.switchMap { details ->
            // A missing country list only leaves the country's code in the address.
            dependencies.countriesApiController.getCountries()
                .subscribeOn(Schedulers.io())
                .map { Optional.of(it) }
                .onErrorReturnItem(Optional.empty())
                .take(1)
                .observeOn(dependencies.mainThread)
                .map { countries -> createComponent(details, countries.valueOrNull) }
        }.replay(1).refCount()

    /**
     * Rows are added in a fixed order: header, one per item, totals, billing address, tracking.
     * Every row except tracking has a null identifier and is not clickable.
     */
    private fun createComponent(details: OrderDetails, countries: Countries?): OrderHistoryDetailComponent {
        val resources = dependencies.resources
        // Amounts are formatted in the store's locale. The order's currency code replaces that
        // locale's currency only when Currency.getInstance accepts it, so a null or unknown code
        // keeps the locale's default currency.
        val price = NumberFormat.getCurrencyInstance(dependencies.storeConfiguration.magentoPriceLocale).apply {
            details.currencyCode?.let { code -> runCatching { Currency.getInstance(code) }.getOrNull()?.let { currency = it } }
        }
        val rows = mutableListOf<OrderTextRowComponent>()
        // The header holds the number, falling back to the id; the creation date, dropped if null;
        // and the status name made readable, so a name such as ON_HOLD becomes "On hold".
        rows.add(OrderTextRowComponent(null, listOfNotNull(
            resources.getString(R.string.w3_webstore_order_number, details.number ?: details.id),
            details.creationDate,
            details.status.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
        ), false))
        // Quantity defaults to 1, and the name falls back to the product id, then to an empty
        // string. The options line, such as "Size: M, Colour: Red", is left out when there are
        // none, and the price line when fullPrice is null.
        details.items.forEach { item ->
            rows.add(OrderTextRowComponent(null, listOfNotNull(
                resources.getString(R.string.w3_webstore_order_item_line, item.quantity ?: 1, item.productName ?: item.productId ?: ""),
                item.configuration.joinToString(", ") { "${it.name}: ${it.value}" }.takeIf { item.configuration.isNotEmpty() },
                item.fullPrice?.let { price.format(it) }
            ), false))
        }
        // Totals appear only as a whole block of five lines, all formatted with the same currency
        // formatter.
        details.totals?.let { totals ->
            rows.add(OrderTextRowComponent(null, listOf(
                resources.getString(R.string.w3_webstore_order_subtotal, price.format(totals.subTotal)),
                resources.getString(R.string.w3_webstore_order_shipping, price.format(totals.shipping)),
                resources.getString(R.string.w3_webstore_order_discount, price.format(totals.discount)),
                resources.getString(R.string.w3_webstore_order_tax, price.format(totals.tax)),
                resources.getString(R.string.w3_webstore_order_total, price.format(totals.grandTotal))
            ), false))
        }
        // The country id is replaced by its name when a country list was loaded and contains it;
        // otherwise the raw id is shown. Each name, street and city line is left out when all its
        // parts are null, because an empty join is blank.
        details.billingAddress?.let { address ->
            val country = countries?.get(address.country_id)?.name ?: address.country_id
            rows.add(OrderTextRowComponent(null, listOfNotNull(
                listOfNotNull(address.first_name, address.last_name).joinToString(" ").takeIf { it.isNotBlank() },
                address.company,
                listOfNotNull(address.street, address.house_number, address.addition).joinToString(" ").takeIf { it.isNotBlank() },
                listOfNotNull(address.postal_code, address.city).joinToString(" ").takeIf { it.isNotBlank() },
                country
            ), false))
        }
        // This uses the same non-blank test as navigationRequests, so the row appears only when
        // clicking it has a URL to open.
        if (!details.trackingUrl.isNullOrBlank()) {
            rows.add(OrderTextRowComponent(OrderHistoryDetailComponent.TRACKING_ID, listOf(resources.getString(R.string.w3_webstore_order_tracking)), true))
        }
        return OrderHistoryDetailComponent(rows)
    }

    /**
     * Nothing to set up here; the streams above start when the screen subscribes to them.
     */
    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {
    }

    /** The tracking row opens the carrier's page in the in-app browser. */
    override fun navigationRequests(): Observable<NavigationRequest> =
        order.switchMap { details ->
            val url = details.trackingUrl
            // Without a URL, no clicks are listened to. switchMap replaces the click subscription
            // each time the shared order stream emits.
            if (url.isNullOrBlank()) {
                Observable.empty()
            } else {
                bindings.componentHostView.clicksForComponent(OrderHistoryDetailComponent.TRACKING_ID)
                    .map { InAppBrowserRequest.withDefaultSettings(url) as NavigationRequest }
            }
        }

    override fun component(): Observable<OrderHistoryDetailComponent> = components

    /**
     * This screen never requests focus for any field.
     */
    override fun focusRequests(): Observable<Optional<String>> = Observable.empty()

    /** The message of a failed load, for the screen to show. */
    fun errorToastInfo(): Observable<String> = errors

    companion object {
        /**
         * The order id is read from the fragment's arguments under BUNDLE_ORDER_DETAIL_ID. If it
         * is absent, Model gets null and the load ends in the error message.
         */
        fun createDetached(arguments: Bundle, dependencies: Dependencies) = AnyAttachable.Detached(
            dependencies,
            Model(arguments.getString(OrderHistoryDetailFragment.BUNDLE_ORDER_DETAIL_ID)),
            ::OrderHistoryDetailViewModel
        )
    }
}
