// Pending (wave 3 webstore): moves to src/test/java when the order history view models compile (they wait for
// OrderHistoryDetailFragment, ComponentFragment and SolletixApplication); it passed in a scratch build with those.
package com.solletix.core.viewmodels.orders

import android.os.Bundle
import com.bumptech.glide.Glide
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.components.views.ComponentHostView
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.repositories.OrderRepository
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Loads an order detail through the real repository and view model over a TestApi, then checks the
 * shown order and the error toast for a failed load.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryDetailViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every request for the io scheduler goes to this TestScheduler, so network work waits until
     * triggerActions. The handler is installed as soon as the test instance is built.
     */
    private val io = TestScheduler().also { scheduler -> RxJavaPlugins.setIoSchedulerHandler { scheduler } }

    /**
     * Clears the io handler after each test, so later tests get the normal scheduler.
     */
    @After
    fun resetPlugins() = RxJavaPlugins.reset()

    private fun viewModel(orderId: String): OrderHistoryDetailViewModel {
        // Only /v4/orders/o1 answers 200 with the sample order. Every other path gets 500 with an
        // empty object, so any other id fails to load.
        val api = TestApi("{}", code = 500, byPath = mapOf("/v4/orders/o1" to (200 to JsonSamples.text("order_detail.json"))))
        val resources = TestResources(app)
        val core = DataCore()
        val dependencies = OrderHistoryDetailViewModel.Dependencies(
            app, resources, OrderRepository(core, Schedulers.trampoline(), api.apiService) { },
            api.productRepository(core, ProductParser(resources) { }),
            ImageService(Glide.get(app), resources, api.configuration) { }, api.storefrontApiController,
            api.configuration, api.accountManager,
            CountriesApiController(api.apiService, api.storefrontApiController, Schedulers.trampoline()),
            Schedulers.trampoline())
        val arguments = Bundle().apply { putString(OrderHistoryDetailFragment.BUNDLE_ORDER_DETAIL_ID, orderId) }
        // The view model is created detached from its arguments and dependencies, then attached to
        // a component host view, and the attached view model is returned.
        return OrderHistoryDetailViewModel.createDetached(arguments, dependencies)
            .attach(OrderHistoryDetailViewModel.Bindings(ComponentHostView(app))).viewModel
    }

    @Test
    fun theOrderOfTheArgumentsIsShownAndAFailedLoadIsTold() {
        val vm = viewModel("o1")
        val component = vm.component().test()
        // Runs the queued io work so the order response reaches the component stream.
        io.triggerActions()
        val rows = component.values().last().rows
        // The first row is expected to hold the order number, date and status from the sample, and
        // some row must end with a total line.
        assertEquals(listOf("Order 1001", "2024-05-01", "Delivered"), rows.first().lines)
        assertTrue(rows.any { row -> row.lines.last().startsWith("Total: ") })

        // The id o9 hits the 500 fallback. The error stream is subscribed first, then component()
        // is subscribed, and the queued work runs.
        val missing = viewModel("o9")
        val errors = missing.errorToastInfo().test()
        missing.component().test()
        io.triggerActions()
        errors.assertValue("This order could not be loaded.")
    }
}
