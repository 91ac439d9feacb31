/*
 * Binds the settings view model to hand-driven input streams and checks the notification switch
 * and the country row. The notifications controller and the view model share the test preferences
 * and the recording tracker. All work runs on the trampoline scheduler, so each onNext is handled
 * before the next assertion. navigationRequests is subscribed before bind so that the request from
 * the country row is captured.
 */
package com.solletix.core.viewmodels

import com.solletix.core.fragments.StorefrontPickerFragment
import com.solletix.core.library.analytics.RecordingTracker
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.push.NotificationsApiController
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    @Test
    fun notificationSwitchIsKeptAndReportedAndTheCountryRowOpensThePicker() {
        val app = RuntimeEnvironment.getApplication()
        val api = TestApi("{}")
        val tracker = RecordingTracker()
        val resources = TestResources(app)
        // The last lambda always returns a time of 1000; the error handler rethrows.
        val notifications = NotificationsApiController(api.apiService, Schedulers.trampoline(), api.storefrontApiController,
            api.accountManager, app, resources, api.preferences, tracker.tracker, { throw it }, { 1_000L })
        val viewModel = SettingsViewModel(SettingsViewModel.Dependencies(resources, notifications, api.storefrontApiController,
            api.preferences, tracker.tracker, api.configuration, Schedulers.trampoline()))
        val notificationSwitch = PublishSubject.create<Boolean>()
        val countryClicks = PublishSubject.create<Unit>()
        val requests = viewModel.navigationRequests().test()
        // The notification switch is the first input and country clicks the third; the other two
        // inputs never emit.
        viewModel.bind(notificationSwitch, Observable.never(), countryClicks, Observable.never())
        // Notifications start out enabled before any switch input arrives.
        assertTrue(viewModel.notificationsEnabled)

        notificationSwitch.onNext(false)
        assertFalse(viewModel.notificationsEnabled)
        // The switch change is reported exactly once, with the new value as its only argument.
        assertEquals(listOf<Any?>(false), tracker.calls.single { it.first == "eventAccountNotificationSwitchValueChanged" }.second)

        countryClicks.onNext(Unit)
        // One country click gives exactly one content request, and that request carries the
        // storefront picker fragment.
        assertTrue((requests.values().single() as ContentNavigationRequest).fragment is StorefrontPickerFragment)
    }
}
