// Pending (wave 3 webstore): moves to src/test/java when the order history view models compile (they wait for
// OrderHistoryDetailFragment, ComponentFragment and SolletixApplication); it passed in a scratch build with those.
package com.solletix.core.viewmodels.orders

import com.bumptech.glide.Glide
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.components.views.ComponentHostView
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.repositories.OrderRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.ui.Spinner
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Lists orders from a sample response, filters them by status through the rendered spinner, and
 * checks the error toast when loading fails.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryOverviewViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Routes io work to a TestScheduler, so the order load runs only when triggerActions is
     * called.
     */
    private val io = TestScheduler().also { scheduler -> RxJavaPlugins.setIoSchedulerHandler { scheduler } }

    @After
    fun resetPlugins() = RxJavaPlugins.reset()

    private fun viewModel(api: TestApi, host: ComponentHostView<OrderHistoryOverviewComponent>): OrderHistoryOverviewViewModel {
        val resources = TestResources(app)
        val dependencies = OrderHistoryOverviewViewModel.Dependencies(
            resources, app, OrderRepository(DataCore(), Schedulers.trampoline(), api.apiService) { },
            ImageService(Glide.get(app), resources, api.configuration) { }, api.storefrontApiController,
            api.configuration, Schedulers.trampoline())
        // Created detached, then attached to the host the caller passes in, so the test can later
        // render the component into that same host.
        return OrderHistoryOverviewViewModel.createDetached(dependencies, true, null)
            .attach(OrderHistoryOverviewViewModel.Bindings(host)).viewModel
    }

    @Test
    fun ordersAreListedFilteredByTheChosenStatusAndAFailedLoadIsTold() {
        val host = ComponentHostView<OrderHistoryOverviewComponent>(app)
        // Only /v4/orders answers, with the orders sample; other paths get an empty body.
        val vm = viewModel(TestApi("", byPath = mapOf("/v4/orders" to (200 to JsonSamples.text("orders.json")))), host)
        io.triggerActions()
        val all = vm.component().blockingFirst()
        // Row identifiers are the order ids prefixed with order:, in the order of the sample.
        assertEquals(listOf("order:o1", "order:o2"), all.orderRows.map { it.identifier })

        // Rendering the component into the host builds the status filter view, found as the first
        // child of the host's first child.
        host.setComponent(all)
        val filter = (host.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as Spinner
        // Choosing READY_FOR_PICK_UP through the spinner callback is expected to leave only o1 in
        // the next component.
        filter.onOptionSelected!!(Spinner.SpinnerOption("READY_FOR_PICK_UP", "Ready for pick up"))
        assertEquals(listOf("order:o1"), vm.component().blockingFirst().orderRows.map { it.identifier })

        // A TestApi answering 500 everywhere makes the load fail, and one toast message is
        // expected once the io work runs.
        val failing = viewModel(TestApi("", code = 500), ComponentHostView(app))
        val errors = failing.errorToastInfo().test()
        io.triggerActions()
        errors.assertValue("Your orders could not be loaded.")
    }
}
