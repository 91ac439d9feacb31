package com.solletix.core.viewmodels.checkout

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

// Verified in a scratch build against a scratch NativeCheckoutSessionController(sessions) and
// CartCoordinator.Factory(); swap in the real ones once they compile.
@RunWith(RobolectricTestRunner::class)
class CheckoutContainerViewModelTest {

    private val received = ArrayList<Any?>()
    private val analytics = Proxy.newProxyInstance(
        NativeCheckoutAnalytics::class.java.classLoader, arrayOf(NativeCheckoutAnalytics::class.java)
    ) { _, method, args ->
        received.add(if (method.name == "containerDidReceive") args[0] else method.name)
        null
    } as NativeCheckoutAnalytics

    /** The container never calls the storefront controller or the account manager: bare instances do. */
    private inline fun <reified T> unused(): T {
        val field = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        return (field.get(null) as sun.misc.Unsafe).allocateInstance(T::class.java) as T
    }

    @Test
    fun showsLoadingThenOverviewAndEndsTheSessionOnSuccess() {
        val sessions = PublishSubject.create<Any>()
        val controller = NativeCheckoutSessionController(sessions)
        var cart: CartCoordinator? = null
        val cartFactory = object : CartCoordinator.Factory() {
            override fun create(type: CartCoordinator.Type) = super.create(type).also { cart = it }
        }
        val dependencies = CheckoutContainerViewModel.Dependencies(
            TestResources(RuntimeEnvironment.getApplication()), controller, cartFactory, analytics,
            unused(), unused(), Schedulers.trampoline(), CrashReporter { }
        )
        val viewModel = CheckoutContainerViewModel.create(CheckoutContainerViewModel.bundle(42), dependencies)
        val events = viewModel.events().test()
        assertEquals(42, controller.startedWith)
        sessions.onNext(Any())
        val success = CheckoutCompletionReason(CheckoutCompletionReason.Type.SUCCESS)
        viewModel.complete(success)

        val expected = listOf(
            CheckoutContainerViewModel.Event.ShowScreen(Screen.LOADING),
            CheckoutContainerViewModel.Event.ShowScreen(Screen.OVERVIEW),
            CheckoutContainerViewModel.Event.Completed(success)
        )
        events.assertValueSequence(expected)
        assertEquals(expected, received)
        assertTrue(controller.ended)
        assertTrue(cart!!.cleared)
    }
}
