package com.solletix.core.viewmodels.checkout

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solletix.core.R
import com.solletix.core.extensions.SsoMethodExtension
import com.solletix.core.extensions.SsoMethodExtensionPoint
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.jsonmodels.Server_validation_error
import com.solletix.core.library.checkout.CheckoutConfigurationParser
import com.solletix.core.library.checkout.CheckoutParser
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.room.Database
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutResponseError
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import com.solletix.core.models.storelocator.StoreCheckoutOverview
import com.solletix.core.repositories.IStoreRepository
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.accounts.SocialLoginComponent
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.base.ViewModel
import com.solletix.core.viewmodels.helpers.TaskProgress
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Named

/**
 * The overview of the native checkout: the addresses, the shipping and payment methods (each card
 * opens its screen), the coupons and the totals; a guest is also offered to log in with a social
 * login. The checkout begins (for analytics) when the overview first shows it. Placing the order
 * sends the checkout's addresses and methods to be finalized; the order's payment page then opens,
 * watched with the URL patterns of the checkout configuration, and the purchase is kept in the
 * completion preferences until the completion screen tracks it.
 */
class CheckoutOverviewViewModel(
    override val dependencies: Dependencies,
    override val model: Model,
    override val bindings: Bindings
) : ViewModel<CheckoutOverviewViewModel.Dependencies, CheckoutOverviewViewModel.Model, CheckoutOverviewViewModel.Bindings>,
    ComponentViewModel<CheckoutOverviewComponent>, FragmentViewModel {

    /**
     * The cart checked out and, for a checkout started from a store, that store. It outlives the
     * views of the overview, so it also keeps whether the checkout's beginning was reported.
     */
    class Model(val cartId: CartCoordinator.Type?, val storeCheckoutOverview: StoreCheckoutOverview?) {
        internal var checkoutBeganReported = false
        /** When the checkout was begun (epoch ms), as the purchase reports it. */
        internal val createdAt = System.currentTimeMillis()
    }

    /** Whether the order is being placed, and the error of the last try when it failed. */
    data class PlaceOrder(val placing: Boolean, val error: String?)

    class Bindings(
        val toolbarNavigationItemClicks: Observable<Any>,
        val componentHostView: FormComponentHostView<CheckoutOverviewComponent>,
        val keyboardVisibility: Observable<Boolean>,
        val component: CheckoutOverviewComponent?
    )

    class Dependencies @Inject constructor(
        val resources: Resources,
        val nativeCheckoutAnalytics: NativeCheckoutAnalytics,
        val storeConfiguration: StoreConfiguration,
        val apiService: ApiService,
        val imageService: ImageService,
        val couponsDependencies: CheckoutCouponsViewModel.Dependencies,
        val sessionController: NativeCheckoutSessionController,
        @param:Named("mainThread") val mainThread: Scheduler,
        val crashReporter: CrashReporter,
        val checkoutCompletionPreferences: CheckoutCompletionPreferences,
        val addressFormExtensionManager: ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>,
        val accountManager: AccountManager,
        val storeRepository: IStoreRepository,
        val database: Database,
        val storefrontApiController: StorefrontApiController,
        val ssoMethodExtensionManager: ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>
    )

    private val session = dependencies.sessionController.currentSession()
        ?: throw IllegalStateException("No native checkout session is running")

    private val couponsViewModel = CheckoutCouponsViewModel(dependencies.couponsDependencies, session, bindings.componentHostView)

    /** The social login of a shopper who already has an account. */
    val socialLoginViewModel = SocialLoginViewModel(
        SocialLoginViewModel.Dependencies(
            dependencies.accountManager,
            dependencies.storefrontApiController,
            dependencies.mainThread,
            dependencies.crashReporter,
            dependencies.ssoMethodExtensionManager
        ),
        SocialLoginComponent.clicks(bindings.componentHostView)
    )

    private val navigation = PublishSubject.create<NavigationRequest>()
    private val placeOrder = BehaviorSubject.createDefault(PlaceOrder(false, null))

    /** Runs the coupon requests and the checkout-began event while the view model is bound. */
    private val subscriptions = CompositeDisposable(
        couponsViewModel.actions().subscribe({}, dependencies.crashReporter::reportNonFatal),
        session.state.take(1).subscribe({ state ->
            dependencies.nativeCheckoutAnalytics.showScreen(Screen.OVERVIEW)
            if (!model.checkoutBeganReported) {
                model.checkoutBeganReported = true
                dependencies.nativeCheckoutAnalytics.eventCheckoutBegan(state.checkout, state.orderList, productCount(state.orderList))
            }
        }, dependencies.crashReporter::reportNonFatal),
        bindings.componentHostView.events(false).subscribe({ (identifier, event) ->
            CheckoutOverviewComponent.screenForClick(identifier, event)?.let { navigation.onNext(CheckoutScreenNavigationRequest(it)) }
            if (identifier == CheckoutOverviewComponent.placeOrderButtonId && event == ComponentEvent.OnClick) placeOrder()
        }, dependencies.crashReporter::reportNonFatal)
    )

    /**
     * Sends the checkout to be finalized, once the configuration of its payment page is known. An
     * answer with errors, or without a payment page, fails; else the purchase is stored and the
     * payment page is asked for.
     */
    private fun placeOrder() {
        if (placeOrder.value!!.placing) return
        placeOrder.onNext(PlaceOrder(true, null))
        dependencies.nativeCheckoutAnalytics.submissionForScreen(Screen.OVERVIEW, SECTION_FINALIZE, TaskProgress.STARTED)
        val api = dependencies.apiService.session
        subscriptions.add(session.state.take(1).flatMap { state ->
            api.getCheckoutConfiguration().flatMap { config ->
                api.finalizeCheckout(state.checkout.checkoutId, finalizeBody(state.checkout)).map { Triple(state, config, it.asJsonObject) }
            }
        }.observeOn(dependencies.mainThread).subscribe({ (state, config, answer) ->
            val errors = answer.get("_errors")?.let { Gson().fromJson(it, Array<Server_validation_error>::class.java) }.orEmpty()
            val url = answer.string("payment_url")
            if (errors.isNotEmpty() || url == null) {
                val message = CheckoutParser.parseErrors(errors.toList()).filterIsInstance<CheckoutResponseError.General>().firstNotNullOfOrNull { it.message }
                return@subscribe failed(IllegalStateException("The checkout was not finalized"), message)
            }
            val checkout = state.checkout
            val orderNumber = answer.string("order_id")
            dependencies.checkoutCompletionPreferences.storeCheckoutCompletionData(CheckoutCompletionPreferences.CheckoutCompletionPreferenceData(
                checkout.coupons.joinToString(",") { it.code }.ifEmpty { null },
                NumberFormat.getCurrencyInstance(dependencies.storeConfiguration.magentoPriceLocale).currency?.currencyCode,
                checkout.totals.grandTotal, checkout.totals.tax, checkout.totals.shipping, orderNumber ?: checkout.checkoutId,
                model.createdAt, OrderList.OrderListItemSerializable.create(state.orderList.orderListItems)))
            placeOrder.onNext(PlaceOrder(false, null))
            dependencies.nativeCheckoutAnalytics.submissionForScreen(Screen.OVERVIEW, SECTION_FINALIZE, TaskProgress.DONE(answer))
            navigation.onNext(CheckoutPaymentNavigationRequest(checkout.checkoutId, url, orderNumber,
                CheckoutConfigurationParser.parse(config).urlPatterns))
        }, { failed(it, null) }))
    }

    private fun failed(error: Throwable, message: String?) {
        dependencies.crashReporter.reportNonFatal(error)
        placeOrder.onNext(PlaceOrder(false, message ?: dependencies.resources.getString(R.string.NativeCheckout_Overview_PlaceOrderFailed)))
        dependencies.nativeCheckoutAnalytics.submissionForScreen(Screen.OVERVIEW, SECTION_FINALIZE, TaskProgress.FAILURE(error))
    }

    override fun unbind(): Model {
        subscriptions.dispose()
        return model
    }

    /**
     * A guest is offered the social logins (an empty list for a signed-in shopper).
     */
    private fun loginButtons(): Observable<List<SocialLoginViewModel.LoginButtonState>> =
        dependencies.accountManager.effectiveAccount()
            .map { it.isGuest }
            .distinctUntilChanged()
            .switchMap { guest -> if (guest) socialLoginViewModel.loginButtonStates() else Observable.just(emptyList()) }

    override fun component(): Observable<CheckoutOverviewComponent> =
        Observable.combineLatest(session.state, couponsViewModel.couponsSpec(), loginButtons(), placeOrder) { state: CheckoutState,
                                                                                               coupons: CheckoutCouponsViewModel.CouponsSpec,
                                                                                               logins: List<SocialLoginViewModel.LoginButtonState>,
                                                                                               order: PlaceOrder ->
            CheckoutOverviewComponent.create(dependencies.resources, dependencies.couponsDependencies, state, coupons, logins, model.storeCheckoutOverview,
                dependencies.storeConfiguration.magentoPriceLocale, order.placing, order.error)
        }.observeOn(dependencies.mainThread)

    /** The first field of the checkout that still has an error is scrolled to. */
    override fun focusRequests(): Observable<Optional<String>> =
        session.state.map { state ->
            Optional.ofNullable(CheckoutOverviewComponent.cardFields.firstOrNull { state.checkout.hasError(it.first) }?.second)
        }.distinctUntilChanged()

    /** The screens the cards open; the toolbar's navigation leaves the checkout. */
    override fun navigationRequests(): Observable<NavigationRequest> =
        Observable.merge(
            navigation,
            bindings.toolbarNavigationItemClicks.map<NavigationRequest> { CheckoutDismissNavigationRequest }
        )

    companion object {
        private const val SECTION_FINALIZE = "finalize"

        /** The number of pieces in the order. */
        fun productCount(orderList: OrderList): Int = orderList.orderListItems.sumOf { it.viewModel.quantity }

        /** The addresses, e-mail and methods the order is placed with. */
        fun finalizeBody(checkout: Checkout): Map<String, Any?> = mapOf(
            "addresses" to checkout.addresses,
            "email" to checkout.email,
            "shipping_method" to checkout.selectedShippingMethod?.let(::methodBody),
            "payment_method" to checkout.selectedPaymentMethod?.let(::methodBody)
        )

        private fun methodBody(method: SelectedCheckoutMethod): Map<String, Any?> =
            mapOf("code" to method.code, "option" to method.option?.let { mapOf("code" to it.code) })

        private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
    }
}

/**
 * Asks the checkout container to leave the checkout (it is abandoned).
 */
object CheckoutDismissNavigationRequest : NavigationRequest
