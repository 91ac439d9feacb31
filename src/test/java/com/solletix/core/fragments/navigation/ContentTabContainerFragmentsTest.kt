/*
 * Checks which screen each content tab container opens on, and that the search tab stacks a query
 * screen when it handles a search request. The screens helper hosts a container in its own bare
 * activity and commits it synchronously. It then idles the main looper so the first item has been
 * pushed, and returns the fragments of the navigation items in stack order.
 */
package com.solletix.core.fragments.navigation

import com.solletix.core.util.setField
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import com.solletix.core.SolletixApplication
import com.solletix.core.models.settings.Storefront
import androidx.fragment.app.FragmentActivity
import com.solletix.core.fragments.HomeWallFragment
import com.solletix.core.fragments.SearchFragment
import com.solletix.core.fragments.lookbooks.LookbooksFragment
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentTabContainerFragmentsTest {

    /**
     * Each call builds a new activity, so tests never share a fragment manager; the !! requires
     * the container to have created its navigation controller once attached.
     */
    private fun screens(tab: ContentItemContainerFragment): List<Fragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return tab.navigationController!!.getNavigationItems().blockingFirst().map { it.fragment }
    }

    @Test
    fun shopTabOpensOnTheHomeWall() {
        // The wall's layout reads its margins off the current storefront (a singleton, set as a load would).
        val storefronts = HomeWallFragment.newInstance().also { SolletixApplication.getComponent().inject(it) }.viewModel.storefrontApiController
        // setField writes the private field directly, as no network load runs here; this must
        // happen before screens() attaches the shop tab, because the wall lays itself out during
        // that attach.
        storefronts.setField("currentStorefront",
            Storefront.fromJson(JsonParser.parseString("""{"id": "nl", "configuration": {"layout": {"home_wall":
            {"horizontal_margin": 0, "vertical_margin": 0, "gutter_size": 8, "tile_corner_radius": 0}}}}""")))
        assertTrue(screens(ShopContainerFragment()).single() is HomeWallFragment)
    }

    @Test
    fun lookbookTabOpensOnTheLookbooks() {
        assertTrue(screens(LookbookContainerFragment()).single() is LookbooksFragment)
    }

    @Test
    fun searchTabOpensOnSearchAndASearchRequestOpensItsQueryOnTop() {
        val tab = SearchContainerFragment.newInstance(null)
        assertTrue(screens(tab).single() is SearchFragment)

        // The container handles the request itself; the idle lets the push finish before the items
        // are read again.
        tab.handleNavigationRequest(SearchNavigationRequest("denim"))
        shadowOf(Looper.getMainLooper()).idle()
        val items = tab.navigationController!!.getNavigationItems().blockingFirst()
        // Two items: the search screen stays at the bottom and the query screen sits last, on top
        // of it.
        assertEquals(2, items.size)
        // The query reaches the pushed fragment through its arguments under search_query.
        assertEquals("denim", items.last().fragment.requireArguments().getString("search_query"))
    }
}
