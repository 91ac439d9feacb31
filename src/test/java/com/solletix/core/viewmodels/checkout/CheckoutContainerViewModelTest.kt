/*
 * Drives the native checkout container's view model with the app's injected dependencies. It swaps
 * in a session controller whose sessions come from a subject the test controls, plus a proxy that
 * records analytics calls. Subscribing to `events()` asks the initiator for a session and records
 * the cart version hash from the bundle. Pushing a session into `sessions` moves the container
 * from loading to overview. The tests check that completion, or back from the first screen, clears
 * the controller's current session.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.util.field
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.checkout.CheckoutContainerFragment
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutInitiatorI
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class CheckoutContainerViewModelTest {

    /**
     * Collects analytics calls in order: the event argument of containerDidReceive, or the method
     * name of any other call.
     */
    private val received = ArrayList<Any?>()
    private val analytics = Proxy.newProxyInstance(NativeCheckoutAnalytics::class.java.classLoader,
        arrayOf(NativeCheckoutAnalytics::class.java)) { _, method, args ->
        received.add(if (method.name == "containerDidReceive") args[0] else method.name)
        null
    } as NativeCheckoutAnalytics
    /**
     * Sessions reach the controller only when the test emits into this subject.
     */
    private val sessions = PublishSubject.create<NativeCheckoutSessionInterface>()
    /**
     * Every method of this session returns null; the tests only compare it by identity.
     */
    private val session = Proxy.newProxyInstance(NativeCheckoutSessionInterface::class.java.classLoader,
        arrayOf(NativeCheckoutSessionInterface::class.java)) { _, _, _ -> null } as NativeCheckoutSessionInterface
    /**
     * Cart version hashes that sessions were requested with, one entry per session() call.
     */
    private val startedWith = ArrayList<Int>()
    private val viewModel: CheckoutContainerViewModel
    private val controller: NativeCheckoutSessionController

    init {
        // The app's own dependencies, with a session that starts when the test says so
        val fragment = CheckoutContainerFragment().also { SolletixApplication.getComponent().inject(it) }
        // Reads the fragment's private dependency provider so its resources, account manager and
        // other parts can be reused.
        val real = fragment.field<Provider<CheckoutContainerViewModel.Dependencies>>("viewModelDependenciesProvider").get()
        val initiators = object : NativeCheckoutInitiatorI.FactoryI {
            override fun create(cartCoordinator: CartCoordinator, cartVersionHash: Int) = object : NativeCheckoutInitiatorI {
                // Each session() call records the hash before handing back the shared subject.
                override fun session() = sessions.also { startedWith.add(cartVersionHash) }
            }
        }
        controller = NativeCheckoutSessionController(initiators, real.cartCoordinatorFactory, real.accountManager)
        // The bundle carries 42, which reaches the initiator factory as cartVersionHash, as the
        // first test asserts.
        viewModel = CheckoutContainerViewModel.create(CheckoutContainerViewModel.bundle(42), CheckoutContainerViewModel.Dependencies(
            real.resources, controller, real.cartCoordinatorFactory, analytics, real.storefrontApiController, real.accountManager,
            Schedulers.trampoline(), real.crashReporter))
    }

    @Test
    fun showsLoadingThenOverviewAndEndsTheSessionOnCompletion() {
        val events = viewModel.events().test()
        // Subscribing to events() alone led to one session request, with hash 42.
        assertEquals(listOf(42), startedWith)
        sessions.onNext(session)
        assertSame(session, controller.currentSession())
        val failure = CheckoutCompletionReason(CheckoutCompletionReason.Type.FAILURE)
        viewModel.complete(failure)

        val expected = listOf(CheckoutContainerViewModel.Event.ShowScreen(Screen.LOADING),
            CheckoutContainerViewModel.Event.ShowScreen(Screen.OVERVIEW), CheckoutContainerViewModel.Event.Completed(failure))
        events.assertValueSequence(expected)
        // The analytics proxy received the same three events, in the same order, through
        // containerDidReceive.
        assertEquals(expected, received)
        // Completion ends the session in the controller.
        assertNull(controller.currentSession())
    }

    @Test
    fun aRestoredContainerStartsNoSessionAndHearsItsScreens() {
        // With restored = true, no session is requested and only the explicitly shown screen is
        // emitted.
        val events = viewModel.events(restored = true).test()
        viewModel.show(Screen.SHIPPING_METHOD)

        assertEquals(emptyList<Int>(), startedWith)
        events.assertValue(CheckoutContainerViewModel.Event.ShowScreen(Screen.SHIPPING_METHOD))
    }

    @Test
    fun backFromTheFirstScreenAbandonsTheCheckout() {
        val events = viewModel.events().test()
        val host = viewModel.navigationRequests().test()
        sessions.onNext(session)
        viewModel.onBackFromFirstScreen()

        // Index 2 follows the loading and overview screens, so Dismiss is the third event.
        events.assertValueAt(2, CheckoutContainerViewModel.Event.Dismiss)
        host.assertValue(BackRequest.INSTANCE)
        // The back tap comes first, then the abandonment; events passed to containerDidReceive are
        // not strings and are filtered out.
        assertEquals(listOf("eventNavigationBarBackButtonTapped", "eventCheckoutAbandoned"), received.filterIsInstance<String>())
        assertNull(controller.currentSession())
    }
}
