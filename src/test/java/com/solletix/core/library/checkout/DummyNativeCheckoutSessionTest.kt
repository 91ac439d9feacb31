package com.solletix.core.library.checkout

import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.models.checkout.CheckoutError
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DummyNativeCheckoutSessionTest {

    private val mainThread = TestScheduler()
    private val guest = RoomAccount("en-NL", null, "dummy", true, true, "en-NL", null, null, null, null, null, null)
    private val session = DummyNativeCheckoutSession(DummyNativeCheckoutSession.createGuestCheckout(), guest, null, mainThread)

    @Test
    fun offeredMethodIsChosenAndOtherIsRefused() {
        val pickUp = SelectedCheckoutMethod(CheckoutMethod.PICK_UP_IN_STORE_CODE, null)
        val updated = session.update(CheckoutUpdate.ShippingMethod(pickUp)).test()
        mainThread.triggerActions()
        assertEquals(pickUp, updated.values().single().checkout.selectedShippingMethod)
        assertEquals(pickUp, session.shippingMethods().blockingFirst().base.selectedShippingMethod)

        session.update(CheckoutUpdate.PaymentMethod(SelectedCheckoutMethod("unknown", null))).test()
        mainThread.triggerActions()
        val state = session.state.blockingFirst() as CheckoutState.Error
        assertEquals(CheckoutError.NOT_FOUND, state.error)
        assertNull(state.checkout.selectedPaymentMethod)
        assertEquals(pickUp, state.checkout.selectedShippingMethod)
    }
}
