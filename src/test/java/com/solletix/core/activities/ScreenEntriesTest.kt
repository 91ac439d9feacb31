package com.solletix.core.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.fragments.FavoritesFragment
import com.solletix.core.fragments.SearchFragment
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment
import com.solletix.core.fragments.navigation.ContentItemContainerFragment
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.LocalApi.Companion.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Screens reached from the launch: by a link the app is started with, or by a user's taps. */
@RunWith(RobolectricTestRunner::class)
class ScreenEntriesTest {

    /** The top screen of the shown tab. */
    private val MainActivity.screen
        get() = supportFragmentManager.findFragmentById(R.id.main_content)!!.childFragmentManager.fragments
            .filterIsInstance<ContentItemContainerFragment>().single { !it.isHidden }
            .navigationController!!.getNavigationItems().blockingFirst().last().fragment

    private val MainActivity.content: View get() = findViewById(R.id.main_content)

    /**
     * A view intent carrying the parsed link, which launch takes as the app's start intent.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun aSearchLinkAtLaunchOpensTheSearchWithItsQueryAndItsResults() {
        // The products answer holds one product, so the query from the link must reach both the
        // search field and the request for results.
        val activity = LocalApi("products" to ShoppingTest.page("slim" to "Slim jeans")).launch(link("solletix://search?query=jeans"))

        assertEquals("jeans", (activity.screen as SearchFragment).requireView().findViewById<TextView>(R.id.search_text).text.toString())
        assertTrue(LocalApi.eventually { activity.content.findShownText("Slim jeans") != null })
        // The count comes from the page's total, which page() sets to the number of products: one
        // here.
        assertNotNull(activity.content.findShownText("1 results for \"jeans\""))
    }

    @Test
    fun theStoresLinkOpensTheStoreLocatorAndARowItsStore() {
        val activity = LocalApi("stores" to """[{"id": "s1", "name": "Amsterdam", "address": {"city": "Amsterdam"}, "official": true, "contact_details": {}, "tags": []},
            {"id": "s2", "name": "Utrecht", "address": {"city": "Utrecht"}, "official": true, "contact_details": {}, "tags": []}]""")
            .launch(link("solletix://stores"))

        // Tapping a store's row must open that store's detail, whose name view then holds the
        // row's store name.
        activity.content.tap("Utrecht")
        assertEquals("Utrecht", activity.content.findViewById<TextView>(R.id.store_detail_name).text.toString())
    }

    @Test
    fun theFavouritesTabShowsTheFavourites() {
        val activity = LocalApi().launch()

        activity.content.tap("Favourites")
        assertTrue(activity.screen is FavoritesFragment)
        // No favourite is added in this test, so the tab shows its empty text.
        assertNotNull(activity.content.findShownText(activity.getString(R.string.favorites_empty)))
    }

    @Test
    fun theAccountPageOpensTheContentPages() {
        val activity = LocalApi("contentpages" to """[{"id": "d", "title": "Delivery", "url": "https://www.example.org/delivery"}]""").launch()

        activity.content.tap("Account")
        activity.content.tap(activity.getString(R.string.content_pages_toc_title))
        assertTrue(activity.screen is ContentPagesTocFragment)
        assertNotNull(activity.content.findShownText("Delivery"))
    }

    @Test
    fun backingOutOfALinkedSearchAsItsResultsComeShowsTheSearchBeneath() {
        val api = LocalApi("products" to ShoppingTest.page("slim" to "Slim jeans"))
        val activity = api.launch(link("solletix://search?query=jeans"))
        // The screen the link opened, kept so the final check can tell it apart from the tab's own
        // search beneath it.
        val linked = activity.screen
        api.answers["products"] = ShoppingTest.page("tee" to "Tee") // results that offer filters
        val field = activity.content.findShown(R.id.search_text) as EditText
        field.setText("tee")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Up to 100 rounds: while "Tee" isn't shown, sleep 20 ms of real time and advance the main
        // looper by 10 ms. That is at most about 2 s of sleeping before the assert.
        repeat(100) { if (activity.content.findShownText("Tee") == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) } }
        assertNotNull(activity.content.findShownText("Tee"))

        // Back to the search's start, back out of it, before the filter button has come
        activity.onBackPressed()
        activity.onBackPressed()
        LocalApi.idle()
        // The top screen must still be a SearchFragment but not the linked instance, so the two
        // backs removed the linked search rather than leaving it on top.
        assertTrue(activity.screen is SearchFragment && activity.screen !== linked)
    }
}
