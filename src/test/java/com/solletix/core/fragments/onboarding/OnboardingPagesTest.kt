/*
 * Checks the onboarding pages: how the page shown over the app at launch is styled and drawn, and
 * what each page's buttons do. The styling tests launch the whole MainActivity after creating a
 * LocalApi and read the slide-over view. The button tests add a single page to a bare activity
 * through show, which pairs the page with an observer of its view model's navigation requests.
 * Leaving a page is seen as exactly one BackRequest, plus a counter of 1 stored under that page's
 * OnboardingController key.
 */
package com.solletix.core.fragments.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solletix.core.R
import com.solletix.core.activities.MainActivity
import com.solletix.core.library.onboarding.OnboardingController
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.util.LocalApi.Companion.idle
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class OnboardingPagesTest {
    /**
     * Built when the test instance is created; JUnit makes a new instance for each test, so pages
     * never pile up across tests.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The commit is synchronous so the page's view model exists; switchMap follows the newest view
     * model the fragment emits and subscribes to that one's navigation requests.
     */
    private fun <F : OnboardingPageFragment<*>> show(page: F): Pair<F, TestObserver<NavigationRequest>> {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page to page.fragmentViewModel.switchMap { it.get().navigationRequests() }.test()
    }

    /**
     * Looks the view up in the page's own tree; requireView throws if the page has no view yet.
     */
    private fun OnboardingPageFragment<*>.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /** The onboarding page that the launch shows over the app. */
    private fun onboardingAtLaunch(): View {
        // Created only for its effect, before the activity is built; the idle afterwards runs
        // pending work so the slide-over holds the onboarding page when it is read.
        LocalApi()
        val app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return app.findViewById(R.id.main_slide_over)
    }

    @Test
    fun theOnboardingPageAtLaunchTakesTheStoresTitleStyle() {
        val title = onboardingAtLaunch().findShown(R.id.onboarding_title) as TextView

        // the store's h2 on the account page: 16 sp, black
        assertEquals(16f * title.resources.displayMetrics.scaledDensity, title.textSize, 0.01f)
        assertEquals(Color.BLACK, title.currentTextColor)
    }

    /**
     * Native graphics mode makes draw() paint real pixels into the bitmap, which the colour check
     * depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEnabledAccountButtonAtLaunchDrawsTheStoresEnabledColour() {
        val yes = onboardingAtLaunch().findShown(R.id.onboarding_yes_button)!!
        // The button is drawn into a bitmap of its own size; the sampled pixel is centred
        // horizontally, 2 px from the top.
        val drawn = Bitmap.createBitmap(yes.width, yes.height, Bitmap.Config.ARGB_8888).also { yes.draw(Canvas(it)) }

        // button1_1: #041c2c when enabled, the store's inactive #d8d8d8 when disabled
        assertEquals(Color.parseColor("#041c2c"), drawn.getPixel(yes.width / 2, 2))
    }

    @Test
    fun skippingTheAccountPageLeavesItForGood() {
        val (page, requests) = show(OnboardingAccountFragment.newInstance())
        // The no button ends the page at once, with no further prompt in between.
        page.click(R.id.onboarding_no_button)
        assertTrue(requests.values().single() is BackRequest)
        // The counter is read through the view model's dependencies; 0 is the default when nothing
        // was stored.
        assertEquals(1, page.viewModelDependenciesProvider.get().preferences.getInt(OnboardingController.KEY_ACCOUNT_SHOWN, 0))
    }

    @Test
    fun notNowOnTheLoyaltyPageLeavesItForGood() {
        val (page, requests) = show(OnboardingLoyaltyFragment.newInstance())
        page.click(R.id.onboarding_no_button)
        assertTrue(requests.values().single() is BackRequest)
        // This page exposes its preferences directly, unlike the account page.
        assertEquals(1, page.preferences.getInt(OnboardingController.KEY_LOYALTY_SHOWN, 0))
    }

    @Test
    fun yesOnThePushPageAsksForThePermissionAndLeavesOnceAnswered() {
        val (page, requests) = show(OnboardingPushNotificationsFragment.newInstance())
        // Yes only asks for POST_NOTIFICATIONS; no navigation is sent until an answer arrives,
        // hence zero requests.
        page.click(R.id.onboarding_yes_button)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertEquals(0, requests.values().size)

        // The answer is delivered by hand with request code 4013; even a denial must close the
        // page and store the counter.
        @Suppress("DEPRECATION")
        page.onRequestPermissionsResult(4013, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        // Lets the navigation posted by the answer run before the requests are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(requests.values().single() is BackRequest)
        assertEquals(1, page.viewModelDependenciesProvider.get().preferences
            .getInt(OnboardingController.KEY_PUSH_NOTIFICATIONS_SHOWN_FOR_ANDROID_13_MIGRATION, 0))
    }
}
