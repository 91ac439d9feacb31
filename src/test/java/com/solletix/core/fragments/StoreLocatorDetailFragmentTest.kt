/*
 * Builds a StoreRepository over a TestApi that answers /v4/stores with the stores.json fixture and
 * fills it with stores. It then injects view model dependencies into StoreLocatorDetailFragment
 * through overrideComponent. Showing the fragment for store "s2" lets the test check the store's
 * name and the Sunday row of its opening times. A separate StoreLocatorSwitchNavigationView checks
 * that switching pages emits the list page and then the map page.
 */
package com.solletix.core.fragments

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.R
import com.solletix.core.util.overrideComponent
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.repositories.StoreRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.StoreDetailViewModel
import com.solletix.core.views.OpeningTimesListView
import com.solletix.core.views.StoreLocatorSwitchNavigationView
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class StoreLocatorDetailFragmentTest {

    @Test
    fun theStoreDetailPageShowsTheStoreAndItsOpeningTimes() {
        val app = RuntimeEnvironment.getApplication()
        // Every other path answers 500 with an empty body.
        val api = TestApi("", code = 500, byPath = mapOf("/v4/stores" to (200 to JsonSamples.text("stores.json"))))
        // The trampoline scheduler makes the repository's work run synchronously on the test
        // thread.
        val repository = StoreRepository(DataCore(), api.apiService, { throw it }, Schedulers.trampoline())
        // Loads the stores once before the fragment is shown; blockingFirst waits for the first
        // emission.
        repository.getStores(null, null).blockingFirst()
        val resources = TestResources(app)
        val dependencies = StoreDetailViewModel.Dependencies(app, repository, api.configuration,
            ImageService(Glide.get(app), resources, api.configuration) { throw it }, resources,
            DenhamStoreTheme(app.resources.displayMetrics, app), ThemingEngine()) { throw it }
        overrideComponent {
            // The provider hands out the same dependencies on every call.
            if (it is StoreLocatorDetailFragment) StoreLocatorDetailFragment_MembersInjector.injectViewModelDependenciesProvider(it, Provider { dependencies })
            it is StoreLocatorDetailFragment
        }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, StoreLocatorDetailFragment.newInstance("s2")).commitNow()
        // Runs the posted work so that the detail views are bound.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Utrecht", activity.findViewById<TextView>(R.id.store_detail_name).text.toString())
        val times = activity.findViewById<OpeningTimesListView>(R.id.store_detail_opening_times)
        // Each row is a LinearLayout with the day label first and the hours second; the second row
        // is Sunday.
        val sunday = times.getChildAt(1) as LinearLayout
        assertEquals("Sunday", (sunday.getChildAt(0) as TextView).text.toString())
        assertEquals("Closed", (sunday.getChildAt(1) as TextView).text.toString())

        val switch = StoreLocatorSwitchNavigationView(activity)
        // Subscribes before the click; the list page is recorded first, before any click.
        val pages = switch.selectedPage.test()
        switch.getChildAt(1).performClick()
        // Clicking the second child switches to the map page.
        pages.assertValues(StoreLocatorSwitchNavigationView.PAGE_LIST, StoreLocatorSwitchNavigationView.PAGE_MAP)
    }
}
