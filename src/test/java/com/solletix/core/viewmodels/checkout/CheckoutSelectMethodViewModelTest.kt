/*
 * Checks the native checkout's method picker for shipping and for payment, on a dummy guest
 * session handed to a bare controller. The view model is created detached from a bundle naming the
 * method kind, then attached to bindings that hold the host view, whose clicks come from a
 * subject. Tapping a method either stores it in the session's checkout and asks to go back, or,
 * for pick-up in store, asks for the pick-up points screen.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.util.setField
import com.solletix.core.util.bare
import android.os.Bundle
import com.solletix.core.library.checkout.DummyNativeCheckoutSession
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.library.stores.TestStoreConfiguration
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckoutSelectMethodViewModelTest {

    private val guest = RoomAccount("en-NL", null, "dummy", true, true, "en-NL", null, null, null, null, null, null)
    private val session = DummyNativeCheckoutSession(DummyNativeCheckoutSession.createGuestCheckout(), guest, null, Schedulers.trampoline())
    private val events = PublishSubject.create<Pair<String, ComponentEvent>>()

    private val hostView = object : FormComponentHostView<CheckoutSelectMethodComponent> {
        override fun component(): CheckoutSelectMethodComponent = throw UnsupportedOperationException()
        override fun events(includeCurrentState: Boolean): Observable<Pair<String, ComponentEvent>> = events
    }

    /**
     * Fresh dependencies for each view model: the controller's private session field points at the
     * shared dummy session, and the configuration reports support for pick-up in store.
     */
    private fun dependencies(): CheckoutSelectMethodViewModel.Dependencies {
        val controller = bare<NativeCheckoutSessionController>()
        controller.setField("session", session)
        val analytics = bare<NativeCheckoutAnalytics>()
        val configuration = object : TestStoreConfiguration() {
            override fun buildSupportsFeatureNativeCheckoutPickUpInStore() = true
        }
        return CheckoutSelectMethodViewModel.Dependencies(TestResources(RuntimeEnvironment.getApplication()), bare(), configuration, bare(),
            controller, Schedulers.trampoline(), CrashReporter { throw it }, analytics)
    }

    @Test
    fun tappingAShippingMethodSavesItAndGoesBackWhileAPickUpMethodOpensItsPoints() {
        val subscriptions = CompositeDisposable()
        // This exact Bundle is expected back inside the pick-up points navigation request.
        val reference = Bundle()
        // The result of createDetached is cast to Detached<*> to reach attach, whose result holds
        // the view model.
        val viewModel = (CheckoutSelectMethodViewModel.createDetached(CheckoutSelectMethodViewModel.bundle(CheckoutSelectMethodViewModel.METHOD_SHIPPING), dependencies())
                as CheckoutSelectMethodViewModel.Detached<*>).attach(CheckoutSelectMethodViewModel.Bindings(hostView, Observable.never(), Observable.just(Optional.empty()), reference))
            .viewModel
        val navigation = viewModel.navigationRequests().test()
        // The component stream stays subscribed while the clicks are sent and is disposed of at
        // the end.
        subscriptions.add(viewModel.component().subscribe())

        // Pick-up in store is tapped first, then a standard shipping method.
        events.onNext(CheckoutSelectMethodComponent.methodIdentifier(CheckoutMethod.PICK_UP_IN_STORE_CODE) to ComponentEvent.OnClick)
        events.onNext(CheckoutSelectMethodComponent.methodIdentifier("dummy.standard") to ComponentEvent.OnClick)

        // After both taps, the standard method is the selected shipping method.
        assertEquals("dummy.standard", session.state.blockingFirst().checkout.selectedShippingMethod?.code)
        // Pick-up leads to its points screen, carrying the method code and the reference bundle;
        // the shipping choice leads back.
        navigation.assertValues(CheckoutScreenNavigationRequest(Screen.PICKUP_POINTS(CheckoutMethod.PICK_UP_IN_STORE_CODE, reference)), BackRequest.INSTANCE)
        subscriptions.dispose()
    }

    @Test
    fun tappingAPaymentMethodSavesItAsThePaymentAndGoesBack() {
        val viewModel = (CheckoutSelectMethodViewModel.createDetached(CheckoutSelectMethodViewModel.bundle(CheckoutSelectMethodViewModel.METHOD_PAYMENT), dependencies())
                as CheckoutSelectMethodViewModel.Detached<*>).attach(CheckoutSelectMethodViewModel.Bindings(hostView, Observable.never(), Observable.just(Optional.empty()), Bundle()))
            .viewModel
        val navigation = viewModel.navigationRequests().test()
        val subscription = viewModel.component().subscribe()

        events.onNext(CheckoutSelectMethodComponent.methodIdentifier("dummy.invoice") to ComponentEvent.OnClick)

        assertEquals("dummy.invoice", session.state.blockingFirst().checkout.selectedPaymentMethod?.code)
        // Choosing a payment method leaves the shipping method unset.
        assertEquals(null, session.state.blockingFirst().checkout.selectedShippingMethod?.code)
        navigation.assertValues(BackRequest.INSTANCE)
        subscription.dispose()
    }
}
