package com.solletix.core.viewmodels.checkout

import android.os.Bundle
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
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
 * checkout is left, and whatever the screens ask of it beyond the checkout.
 */
class CheckoutContainerViewModel(arguments: Bundle?, private val dependencies: Dependencies) : FragmentViewModel {

    /** What the container is told to do. */
    sealed class Event {
        data class ShowScreen(val screen: Screen) : Event()
        data class Completed(val reason: CheckoutCompletionReason) : Event()
        data class SessionFailed(val error: Throwable) : Event()
        object Dismiss : Event()
    }

    private val versionHash: Int = arguments?.getInt(KEY_VERSION_HASH) ?: 0
    private val requests = PublishSubject.create<Event>()
    private val hostRequests = PublishSubject.create<NavigationRequest>()
    private var completed = false

    /**
     * The container's events: the loading screen, then the overview once the session is set up
     * (or the failure to set it up), then whatever the screens ask for.
     */
    fun events(): Observable<Event> =
        Observable.merge(
            dependencies.sessionController.startSession(versionHash)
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
    fun complete(reason: CheckoutCompletionReason) {
        if (reason.type == CheckoutCompletionReason.Type.SUCCESS) {
            dependencies.cartCoordinatorFactory.createDefault().clear()
        }
        dependencies.sessionController.endSession()
        completed = true
        requests.onNext(Event.Completed(reason))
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
