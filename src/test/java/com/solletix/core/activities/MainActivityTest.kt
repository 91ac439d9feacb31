/*
 * Robolectric tests of MainActivity on the real application component. launch sets "nl" as the
 * current storefront, builds and sets up the activity, and idles the main looper. send pushes a
 * navigation request through the content fragment's ContentViewModel and idles again, so each
 * assertion sees the finished result. The tests cover launch with and without a storefront, cart
 * and intent requests, the slide-over and back, a storefront change, bottom tabs, activity
 * results, visitor sessions and the developer snackbar. setStorefront fills the controller's
 * private current storefront from a small JSON storefront that has only a home-wall layout.
 */
package com.solletix.core.activities

import com.solletix.core.util.setField
import com.solletix.core.util.field
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonParser
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FullscreenOverlayFragment
import com.solletix.core.fragments.InAppBrowserFragment
import com.solletix.core.fragments.navigation.ContentFragment
import com.solletix.core.fragments.navigation.ShopContainerFragment
import com.solletix.core.fragments.navigation.SearchContainerFragment
import com.solletix.core.fragments.navigation.LookbookContainerFragment
import com.solletix.core.fragments.navigation.StoreLocatorContainerFragment
import com.solletix.core.fragments.navigation.FavoritesContainerFragment
import com.solletix.core.fragments.accounts.AccountContainerFragment
import com.solletix.core.library.util.TopLevelNavigationManager.Destination
import com.solletix.core.library.preferences.AndroidDeveloperPreferences
import com.solletix.core.library.preferences.InMemoryPreferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.settings.Storefront
import com.solletix.core.viewmodels.MainActivityViewModel
import com.solletix.core.viewmodels.cart.CartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.IntentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.navigation.ContentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main activity on the real component, launched on a storefront that is already current (the
 * API is out of reach here).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as SolletixApplication
    /**
     * The controller is private in the application, so it is read by reflection.
     */
    private val storefronts: StorefrontApiController = app.field("storefrontApiController")

    /**
     * Idling runs the main-looper tasks posted within two seconds of Robolectric time, including
     * delayed ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun launch(): MainActivity {
        setStorefront(storefronts, "nl")
        // setup() takes the activity through creation to resumed, and idling afterwards lets the
        // posted launch work finish.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private val MainActivity.vm: MainActivityViewModel get() = field("viewModel")
    private val MainActivity.content get() = supportFragmentManager.findFragmentById(R.id.main_content) as ContentFragment
    private fun MainActivity.send(request: NavigationRequest) {
        (content.fragmentViewModel.blockingFirst().get() as ContentViewModel).send(request)
        idle()
    }

    @Test
    fun launchBuildsTheContentShowsHomeAndDropsTheOverlay() {
        val activity = launch()

        // After launch the content fragment holds a single child, the shop container.
        assertTrue(activity.content.childFragmentManager.fragments.single() is ShopContainerFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_overlay).visibility)
        assertTrue(activity.supportFragmentManager.fragments.none { it is FullscreenOverlayFragment })
    }

    @Test
    fun failedLaunchKeepsTheOverlayWithoutContent() {
        // Invalidating before the build leaves no current storefront, so the launch cannot finish.
        storefronts.invalidateCurrentStorefront()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_overlay).visibility)
        // The failed launch adds no content fragment and keeps the overlay visible.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.main_content))
    }

    @Test
    fun requestsOpenTheCartAndStartActivities() {
        val activity = launch()
        activity.send(CartNavigationRequest())
        assertTrue(activity.isCartOpen)
        // A cart request opens the cart and makes its container visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_cart).visibility)

        val intent = Intent(activity, DeveloperMenuActivity::class.java)
        activity.send(IntentNavigationRequest(intent))
        // An intent request starts exactly the intent it carries.
        assertEquals(intent, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aSlideOverComesOverTheContentAndBackTakesItAwayFirst() {
        val activity = launch()
        Thread.sleep(1100) // slide-over requests are taken at most once a second
        activity.send(InAppBrowserRequest.withDefaultSettings("https://www.example.org/"))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_slide_over) is InAppBrowserFragment)

        // Back first removes the slide-over fragment, and the activity does not finish.
        activity.onBackPressed(); idle()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.main_slide_over))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aLaunchWithAnotherStorefrontStartsTheAppAgain() {
        val activity = launch()
        setStorefront(storefronts, "de")
        // Relaunching with an empty intent after the storefront changes to "de" finishes this
        // activity and starts MainActivity again.
        activity.vm.performLaunch(Intent()); idle()

        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachBottomTabOpensItsScreen() {
        val content = launch().content
        val tabs = content.fragmentViewModel.blockingFirst().get() as ContentViewModel
        // Each destination maps to the container fragment it should show; a tab with no entry here
        // looks up null and fails.
        val screens = mapOf(Destination.SHOP to ShopContainerFragment::class.java, Destination.SEARCH to SearchContainerFragment::class.java,
            Destination.LOOKBOOKS to LookbookContainerFragment::class.java, Destination.STORES to StoreLocatorContainerFragment::class.java,
            Destination.FAVORITES to FavoritesContainerFragment::class.java, Destination.ACCOUNT to AccountContainerFragment::class.java)
        // Each tab is selected in order, and exactly one child fragment must be left visible, of
        // the expected class.
        tabs.tabs().blockingFirst().forEachIndexed { i, tab ->
            tabs.selectTab(i); idle()
            assertEquals(screens[tab.destination], content.childFragmentManager.fragments.single { !it.isHidden }.javaClass)
        }
    }

    @Test
    fun activityResultsReachTheirPendingCallbackOnce() {
        val activity = launch()
        val results = mutableListOf<Pair<Int, Int>>()
        // Request code 7 is kept with its callback, which records the request code and result code
        // it is called with.
        activity.vm.startActivityForResult(Intent(activity, DeveloperMenuActivity::class.java), 7) { code, result, _ -> results += code to result }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(7, started.requestCode)

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        // Only the first result reaches the callback, so a pending callback is used once and then
        // dropped.
        assertEquals(listOf(7 to Activity.RESULT_OK), results)
    }

    @Test
    fun sessionsRunWhileResumed() {
        // The activity is built directly, without launch or idling, because only the visitor
        // session is checked.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val visitors: Any = controller.get().vm.field("visitorManager")
        assertTrue(visitors.field<Any?>("sessionDisposable") != null)
        controller.pause()
        // Pausing the activity disposes the session and clears its disposable.
        assertNull(visitors.field<Any?>("sessionDisposable"))
    }

    @Test
    fun developerSnackbarOpensTheDeveloperMenu() {
        val activity = launch()
        val resources: Resources = app.field("resources")
        // With the disable-cache developer toggle on, a launch produces a developer snackbar.
        val toggles = InMemoryPreferences().apply { putBoolean(resources.getString(R.string.key_developer_disable_cache_network), true) }
        activity.vm.setField("developerPreferences", AndroidDeveloperPreferences(toggles, resources))
        val snackbars = mutableListOf<Snackbar>()
        // The subscription is made before the launch so that the snackbar it produces is captured.
        activity.vm.snackbars(activity.findViewById(R.id.main_root)).subscribe { snackbars += it }

        activity.vm.performLaunch(Intent()); idle()
        // single() requires exactly one snackbar, and clicking its action must open the developer
        // menu.
        snackbars.single().view.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(DeveloperMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

/** Makes [id] the current storefront, as a finished load leaves it. */
fun setStorefront(controller: StorefrontApiController, id: String) = controller.setField("currentStorefront", Storefront.fromJson(JsonParser.parseString("""{"id": "$id", "configuration": {"layout": {"home_wall":
        {"horizontal_margin": 8, "vertical_margin": 8, "gutter_size": 4, "tile_corner_radius": 0}}}}""")))
