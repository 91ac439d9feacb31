/*
 * Supplies a fixed guest checkout session. session builds a guest RoomAccount for locale en-NL,
 * tied to the dummy cart identifier, and wraps it together with a generated guest checkout and no
 * payment configuration. The Factory, injected with the main-thread scheduler, creates a new
 * initiator on each call and ignores the cart coordinator and version hash it receives.
 */
package com.solletix.core.library.checkout

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.models.accounts.Account
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class DummyNativeCheckoutInitiator constructor(
    val mainThread: Scheduler,
) : NativeCheckoutInitiatorI {

    override fun session(): Observable<NativeCheckoutSessionInterface> {

        val roomAccount = RoomAccount(
            Account.AccountId("en-NL", "guest").primaryKeyFromAccountId(),
            "guest",
            CartCoordinator.Type.DUMMY_CART_IDENTIFIER.identifier,
            true,
            true,
            "en-NL",
            null,
            null,
            null,
            null,
            null,
            null,
        )

        // Subscribers get the single session and the completion about 700 ms after subscribing,
        // delivered on mainThread. cast widens the stream to the interface type, because
        // Observable's type parameter is invariant.
        return Observable.just(
            DummyNativeCheckoutSession(
                checkout = DummyNativeCheckoutSession.createGuestCheckout(),
                account = roomAccount,
                paymentConfiguration = null,
                mainThread = mainThread,
            ),
        )
            .delay(700, TimeUnit.MILLISECONDS, mainThread)
            .cast(NativeCheckoutSessionInterface::class.java)
    }

    class Factory @Inject constructor(
        @param:Named("mainThread") val mainThreadScheduler: Scheduler,
    ) : NativeCheckoutInitiatorI.FactoryI {

        override fun create(cartCoordinator: CartCoordinator, cartVersionHash: Int): NativeCheckoutInitiatorI {
            return DummyNativeCheckoutInitiator(mainThreadScheduler)
        }
    }
}
