package com.solletix.core.library.checkout

import android.net.Uri
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.Analytics
import com.solletix.core.library.analytics.SessionManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Provider

/**
 * Starts a web checkout for the cart of [cartCoordinator]: once the cart is synced with the
 * server, the page of the external web checkout for its server cart id is emitted, on [mainThread].
 */
class WebCheckoutInitiator(
    private val cartCoordinator: CartCoordinator,
    private val strategy: ExternalWebCheckoutStrategy,
    private val mainThread: Scheduler,
) {
    /**
     * The address of the checkout page, once the cart is sent to the server and up to date; a
     * failure to send it ends in that error.
     */
    fun checkoutUrl(): Observable<Uri> =
        Observable.merge(
            cartCoordinator.serverStateFailures().flatMap { Observable.error<Boolean>(it) },
            cartCoordinator.isCartUpToDate().doOnSubscribe { cartCoordinator.triggerServerStateUpdate(true) }
        )
            .filter { it }
            .take(1)
            .map { strategy.checkoutUrl(cartCoordinator.serverCartId()) }
            .observeOn(mainThread)

    class Factory(
        val apiService: ApiService,
        val storeConfiguration: StoreConfiguration,
        private val externalWebCheckoutStrategyProvider: Provider<ExternalWebCheckoutStrategy>,
        private val mainThread: Scheduler,
        val accountManager: AccountManager,
        val checkoutCompletionPreferences: CheckoutCompletionPreferences,
        val analytics: Analytics,
        val configuration: StoreConfiguration,
        val productCartItemViewModelFactory: ProductCartItemViewModel.Factory,
        val sessionManager: SessionManager,
    ) {
        /** A new initiator for that cart, with a strategy made for it. */
        fun create(cartCoordinator: CartCoordinator): WebCheckoutInitiator =
            WebCheckoutInitiator(cartCoordinator, externalWebCheckoutStrategyProvider.get(), mainThread)
    }
}
