package com.solletix.core.viewmodels.checkout

import com.solletix.core.extensions.SsoMethodExtension
import com.solletix.core.extensions.SsoMethodExtensionPoint
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.room.Database
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.models.storelocator.StoreCheckoutOverview
import com.solletix.core.repositories.IStoreRepository
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.accounts.SocialLoginComponent
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.base.ViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The overview of the native checkout: the addresses, the shipping and payment methods (each card
 * opens its screen), the coupons and the totals; a guest is also offered to log in with a social
 * login. The checkout begins (for analytics) when the overview first shows it.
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
    }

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
        }, dependencies.crashReporter::reportNonFatal)
    )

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
        Observable.combineLatest(session.state, couponsViewModel.couponsSpec(), loginButtons()) { state: CheckoutState,
                                                                                               coupons: CheckoutCouponsViewModel.CouponsSpec,
                                                                                               logins: List<SocialLoginViewModel.LoginButtonState> ->
            CheckoutOverviewComponent.create(dependencies.resources, dependencies.couponsDependencies, state, coupons, logins, model.storeCheckoutOverview)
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
        /** The number of pieces in the order. */
        fun productCount(orderList: OrderList): Int = orderList.orderListItems.sumOf { it.viewModel.quantity }
    }
}

/**
 * Asks the checkout container to leave the checkout (it is abandoned).
 */
object CheckoutDismissNavigationRequest : NavigationRequest
