/*
 * Checks that the adapter the dependency graph gives the checkout container forwards screen views,
 * submissions and failures to the app's analytics. The test injects a CheckoutContainerFragment
 * and reads the adapter out of its private dependencies provider through the field helper. It then
 * adds a RecordingTracker to the multicast tracker, so each forwarded call is logged by name and
 * arguments.
 */
package com.solletix.core.library.checkout

import com.solletix.core.util.field
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.checkout.CheckoutContainerFragment
import com.solletix.core.library.analytics.MulticastTracker
import com.solletix.core.library.analytics.RecordingTracker
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel
import com.solletix.core.viewmodels.checkout.Screen
import com.solletix.core.viewmodels.helpers.TaskProgress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class NativeCheckoutAnalyticsAdapterTest {

    @Test
    fun checkoutScreensAndSubmissionsReachTheAppsTracker() {
        // The native checkout analytics the app hands to the checkout screens
        val fragment = CheckoutContainerFragment().also { SolletixApplication.getComponent().inject(it) }
        val adapter = fragment.field<Provider<CheckoutContainerViewModel.Dependencies>>("viewModelDependenciesProvider").get().nativeCheckoutAnalytics as NativeCheckoutAnalyticsAdapter
        val recording = RecordingTracker()
        // Once added to the multicast tracker, the recorder receives the same calls as the app's
        // other trackers.
        adapter.analytics.field<MulticastTracker>("multicastTracker").addTracker(recording.tracker)

        adapter.showScreen(Screen.ADDRESSES(false, true))
        adapter.submissionForScreen(Screen.SHIPPING_METHOD, "methods", TaskProgress.FAILURE(IllegalStateException()))
        // The Dismiss event is sent as well, yet the expected list below has no entry for it.
        adapter.containerDidReceive(CheckoutContainerViewModel.Event.Dismiss)
        adapter.eventCheckoutFailed("c1", CheckoutCompletionReason(CheckoutCompletionReason.Type.FAILURE))

        // A submission is expected as sendCheckoutEvent with the screen, the submission name and
        // the progress kind as strings. A failure keeps its id and its completion reason object.
        assertEquals(listOf("viewCheckoutAddress" to emptyList(),
            "sendCheckoutEvent" to listOf("SHIPPING_METHOD", "methods", "FAILURE"),
            "eventCheckoutFailed" to listOf("c1", CheckoutCompletionReason(CheckoutCompletionReason.Type.FAILURE))),
            recording.calls.filter { it.first.startsWith("view") || it.first.startsWith("send") || it.first.startsWith("event") })
    }
}
