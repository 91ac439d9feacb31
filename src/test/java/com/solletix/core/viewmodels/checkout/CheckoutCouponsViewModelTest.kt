/*
 * Exercises the coupon part of the native checkout with a dummy guest session and a host view
 * whose events come from a subject. Clicks and text changes are fed in by layout identifier. After
 * each step the test reads the coupons stored in the session state and the latest spec the view
 * model emitted, through add, type, apply and remove.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.util.bare
import com.solletix.core.R
import com.solletix.core.library.checkout.DummyNativeCheckoutSession
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.room.entities.account.RoomAccount
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CheckoutCouponsViewModelTest {

    private val guest = RoomAccount("en-NL", null, "dummy", true, true, "en-NL", null, null, null, null, null, null)
    private val session = DummyNativeCheckoutSession(DummyNativeCheckoutSession.createGuestCheckout(), guest, null, Schedulers.trampoline())
    private val events = PublishSubject.create<Pair<String, ComponentEvent>>()

    /**
     * component() throws if anything asks for it; only events() feeds the view model here.
     */
    private val hostView = object : FormComponentHostView<Any> {
        override fun component(): Any = throw UnsupportedOperationException()
        override fun events(includeCurrentState: Boolean): Observable<Pair<String, ComponentEvent>> = events
    }


    @Test
    fun aTypedCouponIsAppliedAndCanBeRemovedAgain() {
        val analytics = Proxy.newProxyInstance(NativeCheckoutAnalytics::class.java.classLoader, arrayOf(NativeCheckoutAnalytics::class.java)) { _, _, _ -> null } as NativeCheckoutAnalytics
        // The trampoline scheduler keeps coupon updates synchronous, so each assertion sees the
        // state left by the events just sent.
        val dependencies = CheckoutCouponsViewModel.Dependencies(TestResources(RuntimeEnvironment.getApplication()), Schedulers.trampoline(), bare(), analytics, bare())
        val viewModel = CheckoutCouponsViewModel(dependencies, session, hostView)
        val specs = viewModel.couponsSpec().test()
        val actions = viewModel.actions().test()

        events.onNext(CheckoutCouponsComponent.addCouponButtonLayoutId to ComponentEvent.OnClick)
        events.onNext(CheckoutCouponsComponent.addCouponEditTextLayoutId to ComponentEvent.OnValueChange("SAVE10"))
        // While a coupon is being edited, the spec's first value is 0 and the single coupon is in
        // Editing with the typed code.
        assertEquals(CheckoutCouponsViewModel.CouponsSpec(0, listOf(CheckoutCouponsViewModel.Companion.CouponState.Editing("SAVE10", true))), specs.values().last())
        events.onNext(CheckoutCouponsComponent.applyCouponButtonLayoutId to ComponentEvent.OnClick)

        assertEquals(listOf("SAVE10"), session.state.blockingFirst().checkout.coupons.map { it.code })
        // Once applied, the code is in the session's checkout and the spec switches to the
        // AddCoupon string, showing the coupon as Added.
        assertEquals(CheckoutCouponsViewModel.CouponsSpec(R.string.NativeCheckout_Overview_AddCoupon,
            listOf(CheckoutCouponsViewModel.Companion.CouponState.Added("SAVE10"))), specs.values().last())

        // The remove button of coupon SAVE10 at position 0, addressed by its literal identifier.
        events.onNext("removeCouponButtonLayoutIdPrefix_0_SAVE10" to ComponentEvent.OnClick)
        assertEquals(emptyList<String>(), session.state.blockingFirst().checkout.coupons.map { it.code })
        // No error reached the action stream during the whole flow.
        actions.assertNoErrors()
    }
}
