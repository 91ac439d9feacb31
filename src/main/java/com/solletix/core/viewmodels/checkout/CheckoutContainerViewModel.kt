package com.solletix.core.viewmodels.checkout

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.checkout.configuration.CheckoutConfiguration
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * Holds the screens of the native checkout: starts the checkout session for the cart version in
 * its arguments, then tells the container which [Screen] to show and when the checkout is over.
 * Every event is handed to the native checkout analytics as well. The host hears from it when the
 * checkout is left, and whatever the screens ask of it beyond the checkout. The payment page of a
 * placed order ends the checkout once it reaches a page its URL patterns name.
 */
class CheckoutContainerViewModel(arguments: Bundle?, private val dependencies: Dependencies) : FragmentViewModel {

    /** What the container is told to do. */
    sealed class Event {
        data class ShowScreen(val screen: Screen) : Event()
        data class Completed(val reason: CheckoutCompletionReason, val orderNumber: String? = null) : Event()
        data class ShowPayment(val url: String) : Event()
        data class SessionFailed(val error: Throwable) : Event()
        object Dismiss : Event()
    }

    private val versionHash: Int = arguments?.getInt(KEY_VERSION_HASH) ?: 0
    private val requests = PublishSubject.create<Event>()
    private val hostRequests = PublishSubject.create<NavigationRequest>()
    private var completed = false
    private var payment: CheckoutPaymentNavigationRequest? = null

    /**
     * The container's events: the loading screen, then the overview once the session is set up
     * (or the failure to set it up), then whatever the screens ask for. A [restored] container
     * goes on with its session and hears only what the screens ask for.
     */
    fun events(restored: Boolean = false): Observable<Event> =
        Observable.merge(
            if (restored) Observable.empty<Event>() else dependencies.sessionController.startSession(versionHash)
                .take(1)
                .map<Event> { Event.ShowScreen(Screen.OVERVIEW) }
                .startWithItem(Event.ShowScreen(Screen.LOADING))
                .onErrorReturn {
                    dependencies.crashReporter.reportNonFatal(it)
                    Event.SessionFailed(it)
                },
            requests
        )
            .observeOn(dependencies.mainThread)
            .doOnNext { dependencies.nativeCheckoutAnalytics.containerDidReceive(it) }
            .doOnNext { if (it is Event.SessionFailed) hostRequests.onNext(BackRequest.INSTANCE) }

    override fun navigationRequests(): Observable<NavigationRequest> = hostRequests

    /**
     * Carries out a request of the screen shown: the screen it names is shown, leaving the checkout
     * abandons it, and any other request goes on to the host.
     */
    fun onScreenNavigationRequest(request: NavigationRequest) {
        when (request) {
            is CheckoutScreenNavigationRequest -> show(request.screen)
            is CheckoutDismissNavigationRequest -> onNavigationBackTapped()
            is CheckoutPaymentNavigationRequest -> {
                payment = request
                dependencies.nativeCheckoutAnalytics.eventCheckoutPaymentPresented(request.checkoutId)
                requests.onNext(Event.ShowPayment(request.url))
            }
            else -> hostRequests.onNext(request)
        }
    }

    /** Back on the first screen leaves the checkout; before it is complete, it is abandoned. */
    fun onBackFromFirstScreen() {
        if (completed) {
            hostRequests.onNext(BackRequest.INSTANCE)
        } else {
            onNavigationBackTapped()
        }
    }

    /** Asks the container to show [screen]. */
    fun show(screen: Screen) {
        requests.onNext(Event.ShowScreen(screen))
    }

    /**
     * Ends the checkout with [reason]: a successful one empties the shopper's cart. The session
     * ends either way.
     */
    fun complete(reason: CheckoutCompletionReason, orderNumber: String? = null) {
        if (reason.type == CheckoutCompletionReason.Type.SUCCESS) {
            dependencies.cartCoordinatorFactory.createDefault().clear()
        }
        dependencies.sessionController.endSession()
        completed = true
        requests.onNext(Event.Completed(reason, orderNumber))
    }

    /**
     * The client of the payment page: a page of its success, failure or dismissal patterns ends the
     * checkout that way (once).
     */
    fun paymentWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = paymentPageReached(request.url)

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            url?.let { paymentPageReached(Uri.parse(it)) }
        }
    }

    private fun paymentPageReached(url: Uri): Boolean {
        val payment = payment ?: return false
        val patterns = payment.patterns
        val type = when {
            patterns.success.any { it.matches(url) } -> CheckoutCompletionReason.Type.SUCCESS
            patterns.failure.any { it.matches(url) } -> CheckoutCompletionReason.Type.FAILURE
            patterns.dismissal.any { it.matches(url) } -> CheckoutCompletionReason.Type.CANCELLED
            else -> return false
        }
        this.payment = null
        val reason = CheckoutCompletionReason(type)
        when (type) {
            CheckoutCompletionReason.Type.SUCCESS -> dependencies.nativeCheckoutAnalytics.eventCheckoutSucceeded(payment.checkoutId)
            CheckoutCompletionReason.Type.FAILURE -> dependencies.nativeCheckoutAnalytics.eventCheckoutFailed(payment.checkoutId, reason)
            CheckoutCompletionReason.Type.CANCELLED -> dependencies.nativeCheckoutAnalytics.eventCheckoutPaymentClosedByUser(payment.checkoutId)
        }
        complete(reason, payment.orderNumber)
        return true
    }

    /** The shopper leaves the checkout by the navigation bar: it is abandoned. */
    fun onNavigationBackTapped() {
        dependencies.nativeCheckoutAnalytics.eventNavigationBarBackButtonTapped()
        dependencies.nativeCheckoutAnalytics.eventCheckoutAbandoned()
        dependencies.sessionController.endSession()
        requests.onNext(Event.Dismiss)
        hostRequests.onNext(BackRequest.INSTANCE)
    }

    class Dependencies @Inject constructor(
        val resources: Resources,
        val sessionController: NativeCheckoutSessionController,
        val cartCoordinatorFactory: CartCoordinator.Factory,
        val nativeCheckoutAnalytics: NativeCheckoutAnalytics,
        val storefrontApiController: StorefrontApiController,
        val accountManager: AccountManager,
        @param:Named("mainThread") val mainThread: Scheduler,
        val crashReporter: CrashReporter
    )

    companion object {
        private const val KEY_VERSION_HASH = "solletix:checkoutContainerViewModel:versionHash"

        /** The arguments of a native checkout of the default cart at [versionHash]. */
        @JvmStatic
        fun bundle(versionHash: Int): Bundle = Bundle().apply { putInt(KEY_VERSION_HASH, versionHash) }

        @JvmStatic
        fun create(arguments: Bundle?, dependencies: Dependencies) = CheckoutContainerViewModel(arguments, dependencies)
    }
}

/**
 * Asks the checkout container to open the payment page [url] of the order placed for the checkout,
 * watching it with [patterns].
 */
class CheckoutPaymentNavigationRequest(
    val checkoutId: String,
    val url: String,
    val orderNumber: String?,
    val patterns: CheckoutConfiguration.PaymentUrlPatterns
) : NavigationRequest
