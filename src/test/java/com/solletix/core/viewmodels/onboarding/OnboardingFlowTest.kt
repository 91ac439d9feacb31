/*
 * Exercises guest onboarding: the controller's page list, the container's dismiss button and the
 * loyalty page. All parts share the preferences and account manager of one TestApi, and one
 * RecordingTracker whose calls hold each event name first. pages() blocks on the controller and
 * keeps only each page's preferences key, so an empty list means every page is marked as shown.
 * The configuration is overridden to enable loyalty with one selling point.
 */
package com.solletix.core.viewmodels.onboarding

import com.solletix.core.fragments.accounts.AccountCreationFragment
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment.USP
import com.solletix.core.jsonmodels.Usp
import com.solletix.core.library.analytics.RecordingTracker
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.onboarding.OnboardingController
import com.solletix.core.library.push.NotificationsApiController
import com.solletix.core.library.stores.LoyaltyConfiguration
import com.solletix.core.library.stores.TestStoreConfiguration
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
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
class OnboardingFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api = TestApi("{}")
    private val tracker = RecordingTracker()
    private val resources = TestResources(app)
    /**
     * Loyalty is switched on with a single Usp, so only the first selling-point slot is filled;
     * the hasUSP and getUspTitle expectations depend on this.
     */
    private val configuration = object : TestStoreConfiguration() {
        override fun getLoyaltyConfiguration() =
            LoyaltyConfiguration(true, listOf(Usp().apply { title = "Points"; subtitle = "On every order" }))
    }
    /**
     * The notifications controller gets a trampoline scheduler, a rethrowing error handler so
     * failures surface in the test, and a constant 1_000L supplier.
     */
    private val controller = OnboardingController(app, api.preferences, configuration, api.accountManager,
        NotificationsApiController(api.apiService, Schedulers.trampoline(), api.storefrontApiController,
            api.accountManager, app, resources, api.preferences, tracker.tracker, { throw it }, { 1_000L }))

    private fun pages() = controller.getOnBoardingSpecList().blockingGet().map { it.preferencesKey }

    @Test
    fun aGuestSeesEveryPageUntilTheDismissButtonStoresTheFlags() {
        // A fresh guest with loyalty enabled is expected to get the push, account and loyalty
        // pages, in that order.
        assertEquals(listOf(OnboardingController.KEY_PUSH_NOTIFICATIONS_SHOWN, OnboardingController.KEY_ACCOUNT_SHOWN,
            OnboardingController.KEY_LOYALTY_SHOWN), pages())
        val viewModel = OnboardingContainerViewModel.Factory(resources, api.preferences, tracker.tracker, controller).create()
        val dismissClicks = PublishSubject.create<Any>()
        // The first input never emits, so only the dismiss clicks drive the view model.
        viewModel.bind(Observable.never(), dismissClicks)
        val requests = viewModel.navigationRequests().test()

        // One dismiss is expected to close the flow with a single BackRequest, track one tap
        // event, mark all pages as shown and set the migration flag to 1.
        dismissClicks.onNext(Unit)
        assertTrue(requests.values().single() is BackRequest)
        assertEquals(1, tracker.calls.count { it.first == "eventOnboardingDismissButtonTapped" })
        assertEquals(emptyList<String>(), pages())
        assertEquals(1, api.preferences.getInt(OnboardingController.KEY_PUSH_NOTIFICATIONS_SHOWN_FOR_ANDROID_13_MIGRATION, 0))
    }

    @Test
    fun theLoyaltyPageListsTheStoreSellingPointsAndOpensAccountCreationOnJoin() {
        val viewModel = OnboardingLoyaltyViewModel(resources, configuration, tracker.tracker)
        // Only USP.FIRST is filled, because the configuration lists one Usp. Its subtitle is read
        // back as the description, and the empty third slot gives a null title.
        assertEquals(listOf(true, false), listOf(USP.FIRST, USP.SECOND).map { viewModel.hasUSP(it) })
        assertEquals("On every order", viewModel.getUspDescription(USP.FIRST))
        assertEquals(null, viewModel.getUspTitle(USP.THIRD))

        val join = PublishSubject.create<Unit>()
        val decline = PublishSubject.create<Unit>()
        viewModel.bind(join, decline, Observable.just(Optional.empty()))
        val slideOvers = viewModel.slideOverFragments().test()
        val requests = viewModel.navigationRequests().test()
        // Join opens account creation as a slide-over without navigating. Decline then closes the
        // page with a BackRequest, and the tracker records both taps in that order.
        join.onNext(Unit)
        assertTrue(slideOvers.values().single() is AccountCreationFragment)
        assertFalse(requests.values().any())
        decline.onNext(Unit)
        assertTrue(requests.values().single() is BackRequest)
        assertEquals(listOf("eventOnboardingPageLoyaltyJoinButtonTapped", "eventOnboardingPageLoyaltySkipButtonTapped"),
            tracker.calls.map { it.first })
    }
}
