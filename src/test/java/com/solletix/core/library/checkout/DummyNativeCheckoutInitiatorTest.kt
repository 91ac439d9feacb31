package com.solletix.core.library.checkout

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.models.checkout.CheckoutError
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class DummyNativeCheckoutInitiatorTest {

    private val mainThread = TestScheduler()

    @Test
    fun guestSessionArrivesAfterItsDelayAndTakesMethodChoices() {
        val sessions = DummyNativeCheckoutInitiator(mainThread).session().test()
        mainThread.advanceTimeBy(699, TimeUnit.MILLISECONDS)
        sessions.assertNoValues()
        mainThread.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        val session = sessions.values().single() as DummyNativeCheckoutSession

        assertTrue(session.account.isGuest)
        assertEquals(CartCoordinator.Type.DUMMY_CART_IDENTIFIER.identifier, session.account.cartId)
        assertEquals("guest", session.state.blockingFirst().checkout.checkoutId)

        val pickUp = SelectedCheckoutMethod(CheckoutMethod.PICK_UP_IN_STORE_CODE, null)
        val updated = session.update(CheckoutUpdate.ShippingMethod(pickUp)).test()
        mainThread.triggerActions()
        assertEquals(pickUp, updated.values().single().checkout.selectedShippingMethod)
        assertEquals(pickUp, session.shippingMethods().blockingFirst().base.selectedShippingMethod)

        session.update(CheckoutUpdate.PaymentMethod(SelectedCheckoutMethod("unknown", null))).test()
        mainThread.triggerActions()
        val state = session.state.blockingFirst() as CheckoutState.Error
        assertEquals(CheckoutError.NOT_FOUND, state.error)
        assertEquals(null, state.checkout.selectedPaymentMethod)
    }
}
