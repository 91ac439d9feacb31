package com.solletix.core.library.checkout

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.Analytics
import com.solletix.core.library.analytics.SessionManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.room.Database
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Starts a checkout on the server for the cart of [cartCoordinator]: the cart is synced first,
 * then its server cart id is sent for the effective account, and the checkout the server makes is
 * the start of a [NativeCheckoutSession], with the product lines of the cart as its order list.
 */
class NativeCheckoutInitiator(
    private val cartCoordinator: CartCoordinator,
    val cartVersionHash: Int,
    private val apiService: ApiService,
    private val mainThread: Scheduler,
    private val accountManager: AccountManager,
    private val productCartItemViewModelFactory: ProductCartItemViewModel.Factory,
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
                Observable.zip(apiService.session.createCheckout(cartCoordinator.serverCartId()), orderList()) { json, orderList ->
                    NativeCheckoutSession(CheckoutParser.parse(json), account, apiService, mainThread, orderList) as NativeCheckoutSessionInterface
                }
            }
            .observeOn(mainThread)

    /**
     * The product lines of the cart, each with its product as first known (none when the line has
     * no product).
     */
    private fun orderList(): Observable<OrderList> {
        val lines = (0 until cartCoordinator.getProductItemCount()).map {
            productCartItemViewModelFactory.create(cartCoordinator.getProduct(it))
        }
        return Observable.fromIterable(lines)
            .concatMapSingle { line ->
                // The list only describes the order; a product that can't be loaded leaves its
                // line without one instead of stopping the checkout.
                line.productInfo.take(1).map { Optional.of(it) }.first(Optional.empty())
                    .onErrorReturnItem(Optional.empty())
                    .map { OrderList.OrderListItem(line, it.valueOrNull) }
            }
            .toList()
            .map { OrderList(it) }
            .toObservable()
    }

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
            NativeCheckoutInitiator(cartCoordinator, cartVersionHash, apiService, mainThread, accountManager, productCartItemViewModelFactory)
    }
}
