package com.solletix.core.library.checkout

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.Analytics
import com.solletix.core.library.analytics.SessionManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.room.Database
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Starts a checkout on the server for the cart of [cartCoordinator]: the cart is synced first,
 * then its server cart id is sent for the effective account, and the checkout the server makes is
 * the start of a [NativeCheckoutSession].
 */
class NativeCheckoutInitiator(
    private val cartCoordinator: CartCoordinator,
    val cartVersionHash: Int,
    private val apiService: ApiService,
    private val mainThread: Scheduler,
    private val accountManager: AccountManager,
) : NativeCheckoutInitiatorI {

    override fun session(): Observable<NativeCheckoutSessionInterface> =
        Observable.defer {
            cartCoordinator.beginLoadingServerState()
            cartCoordinator.triggerServerStateUpdate(true)
            cartCoordinator.isCartUpToDate().filter { it }.take(1)
        }
            .doFinally { cartCoordinator.endLoadingServerState() }
            .flatMap { accountManager.effectiveAccount().take(1) }
            .flatMap { account ->
                apiService.session.createCheckout(cartCoordinator.serverCartId()).map { json ->
                    NativeCheckoutSession(CheckoutParser.parse(json), account, apiService, mainThread) as NativeCheckoutSessionInterface
                }
            }
            .observeOn(mainThread)

    class Factory @Inject constructor(
        val db: Database,
        val apiService: ApiService,
        @param:Named("mainThread") val mainThread: Scheduler,
        val accountManager: AccountManager,
        val countriesApiController: CountriesApiController,
        val analytics: Analytics,
        val productCartItemViewModelFactory: ProductCartItemViewModel.Factory,
        val sessionManager: SessionManager,
    ) : NativeCheckoutInitiatorI.FactoryI {

        /** Each call returns a new initiator for that cart. */
        override fun create(cartCoordinator: CartCoordinator, cartVersionHash: Int): NativeCheckoutInitiatorI =
            NativeCheckoutInitiator(cartCoordinator, cartVersionHash, apiService, mainThread, accountManager)
    }
}
