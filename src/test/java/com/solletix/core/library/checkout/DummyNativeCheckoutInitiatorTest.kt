package com.solletix.core.library.checkout

import com.solletix.core.library.cart.CartCoordinator
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class DummyNativeCheckoutInitiatorTest {

    private val mainThread = TestScheduler()

    @Test
    fun guestSessionOnTheDummyCartArrivesAfterItsDelay() {
        val sessions = DummyNativeCheckoutInitiator(mainThread).session().test()
        mainThread.advanceTimeBy(699, TimeUnit.MILLISECONDS)
        sessions.assertNoValues()
        mainThread.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        val session = sessions.values().single() as DummyNativeCheckoutSession

        assertTrue(session.account.isGuest)
        assertEquals(CartCoordinator.Type.DUMMY_CART_IDENTIFIER.identifier, session.account.cartId)
        assertEquals("guest", session.state.blockingFirst().checkout.checkoutId)
    }
}
