package com.solletix.core.library.checkout

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.cart.CartCoordinator
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Holds the one native checkout session that the checkout screens share. A session is started for
 * the default cart and stays current until it is ended or another one is started.
 */
class NativeCheckoutSessionController @Inject constructor(
    private val initiatorFactory: NativeCheckoutInitiatorI.FactoryI,
    private val cartCoordinatorFactory: CartCoordinator.Factory,
    private val accountManager: AccountManager,
) {
    private var session: NativeCheckoutSessionInterface? = null
    private var generation = 0

    /** The running session, or null before one was started or after it ended. */
    fun currentSession(): NativeCheckoutSessionInterface? = session

    /**
     * Starts a session for the default cart as it is at [cartVersionHash]; once it is set up it
     * becomes the current session and is emitted.
     */
    fun startSession(cartVersionHash: Int): Observable<NativeCheckoutSessionInterface> {
        session = null
        val startGeneration = ++generation
        return initiatorFactory.create(cartCoordinatorFactory.createDefault(), cartVersionHash)
            .session()
            .doOnNext { if (generation == startGeneration) session = it }
    }

    /** Ends the running session. */
    fun endSession() {
        generation++
        session = null
    }
}
