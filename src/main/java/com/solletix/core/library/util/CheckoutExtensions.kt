/*
 * Provides checkout helpers: reading the current checkout state once, restarting the cart with a
 * single product, mapping a store to its checkout overview, and guest checks on an account. The
 * restart path takes the first effective account and clears its cart id. It then reloads the cart
 * coordinator with only the given product and finally invokes the caller's side effect.
 */
package com.solletix.core.library.util

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.library.datasources.purchasecontext.StoreAvailabilityPurchaseContext
import com.solletix.core.library.util.StringExtensions.nonEmptyOrNull
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.catalog.products.ActionableProduct
import com.solletix.core.models.storelocator.Store
import com.solletix.core.models.storelocator.StoreCheckoutOverview
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

object CheckoutExtensions {
    fun NativeCheckoutSessionInterface.getCurrentState(): Observable<CheckoutState> {
        // Takes only the first emitted state and then completes, so subscribers get one snapshot
        // rather than ongoing updates. The result is empty if the state stream completes without
        // emitting.
        return state.firstElement().toObservable()
    }

    /**
     * The caller owns the returned Disposable. The cart id is reset before the coordinator is
     * rebuilt, and sideEffect runs only after both steps, on whatever thread the account is
     * emitted.
     */
    fun AccountManager.resetAccountCartIdAndStartCartCoordinator(cartCoordinator: CartCoordinator, actProduct: ActionableProduct, productId: String, sideEffect: () -> Unit): Disposable {
        return effectiveAccount().firstElement().subscribe { account ->
            resetCartId(accountId = account.id)
            cartCoordinator.clearAndStartWithProduct(
                actProduct,
                StoreAvailabilityPurchaseContext(productId)
            )
            sideEffect()
        }
    }

    /**
     * Order matters here: server loading begins first, then the cart is cleared, then the product
     * is added with its store availability context, and last a server state update is triggered.
     */
    private fun CartCoordinator.clearAndStartWithProduct(actProduct: ActionableProduct, context: StoreAvailabilityPurchaseContext) {
        this.beginLoadingServerState()
        this.clear()
        this.addProduct(actProduct, context)
        this.triggerServerStateUpdate(true)
    }

    fun Store.getStoreCheckoutOverviewByStore() = StoreCheckoutOverview(
        id = this.id.stringValue,
        name = this.name,
        address = this.getExpressCheckoutFormatAddress()
    )

    fun Account.isUserGuest(): Boolean = isGuest
    fun Account.isUserLoggedIn(): Boolean = !isGuest

    /**
     * Formats the address as "street, postal_code city state". When nonEmptyOrNull yields null,
     * the state part is empty and a trailing space remains, as in "Main St 1, 12345 Town ".
     */
    private fun Store.getExpressCheckoutFormatAddress(): String =
        this.address.let { address ->
            "${address.street}, ${address.postal_code} ${address.city} ${address.state?.nonEmptyOrNull() ?: ""}"
        }

    private fun AccountManager.resetCartId(accountId: Account.AccountId) =
        updateCartId(accountId = accountId, cartId = null)
}
