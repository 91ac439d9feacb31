package com.solletix.core.library.checkout

import com.solletix.core.library.cart.CartCoordinator
import io.reactivex.rxjava3.core.Observable

/**
 * Starts a native checkout session for a cart.
 */
interface NativeCheckoutInitiatorI {

    /** Emits the session once it is set up. */
    fun session(): Observable<NativeCheckoutSessionInterface>

    interface FactoryI {
        /** An initiator for the cart of [cartCoordinator] as it was at [cartVersionHash]. */
        fun create(cartCoordinator: CartCoordinator, cartVersionHash: Int): NativeCheckoutInitiatorI
    }
}
