package com.solletix.core.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FavoritesFragment
import com.solletix.core.fragments.SearchFragment
import com.solletix.core.fragments.StorefrontPickerFragment
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment
import com.solletix.core.fragments.navigation.ContentItemContainerFragment
import com.solletix.core.fragments.navigation.StoreHubContainerFragment
import com.solletix.core.library.accounts.AccountStore
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.models.accounts.Account
import com.solletix.core.ui.Button
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.LocalApi.Companion.tap
import com.solletix.core.util.field
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreHubOnstartNavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

/** Screens reached from the launch: by a link the app is started with, or by a user's taps. */
@RunWith(RobolectricTestRunner::class)
class ScreenEntriesTest {

    /** The top screen of the shown tab. */
    private val MainActivity.screen
        get() = supportFragmentManager.findFragmentById(R.id.main_content)!!.childFragmentManager.fragments
            .filterIsInstance<ContentItemContainerFragment>().single { !it.isHidden }
            .navigationController!!.getNavigationItems().blockingFirst().last().fragment

    private val MainActivity.content: View get() = findViewById(R.id.main_content)

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun aSearchLinkAtLaunchOpensTheSearchWithItsQuery() {
        val activity = LocalApi().launch(link("solletix://search?query=jeans"))

        assertEquals("jeans", (activity.screen as SearchFragment).requireView().findViewById<TextView>(R.id.search_text).text.toString())
    }

    @Test
    fun theStoresLinkOpensTheStoreLocatorAndARowItsStore() {
        val activity = LocalApi("stores" to """[{"id": "s1", "name": "Amsterdam", "address": {"city": "Amsterdam"}, "official": true, "contact_details": {}, "tags": []},
            {"id": "s2", "name": "Utrecht", "address": {"city": "Utrecht"}, "official": true, "contact_details": {}, "tags": []}]""")
            .launch(link("solletix://stores"))

        activity.content.tap("Utrecht")
        assertEquals("Utrecht", activity.content.findViewById<TextView>(R.id.store_detail_name).text.toString())
    }

    @Test
    fun theFavouritesTabShowsTheFavourites() {
        val activity = LocalApi().launch()

        activity.content.tap("Favourites")
        assertTrue(activity.screen is FavoritesFragment)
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

    /** The store hub is a store tab's root, a tab Denham has not: the hub is shown as that tab. */
    @Test
    fun aMembersStoreHubShowsTheCustomerCardBarcodeAndItsEmptyLists() {
        LocalApi() // vouchers and orders are not found: both lists are empty
        setStorefront(RuntimeEnvironment.getApplication().field("storefrontApiController"), "nl")
        val component: Any = SolletixApplication::class.java.getDeclaredField("component").apply { isAccessible = true }.get(null)
        component.field<Provider<AccountStore>>("accountStoreProvider").get().activate(RoomAccount.createAccountStub(Account.AccountId("nl", "ann"))
            .updateMembershipBarCode("4006381333931").updateMembershipBarCodeType("code128"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, StoreHubContainerFragment.newInstance(StoreHubOnstartNavigationRequest(null))).commitNow()
        val view = activity.findViewById<View>(android.R.id.content)
        assertTrue(LocalApi.eventually { view.findViewById<ImageView>(R.id.store_hub_customer_card_barcode)?.drawable != null })
        assertNotNull(view.findShownText("4006381333931"))
        assertNotNull(view.findShownText("No vouchers yet"))
        assertNotNull(view.findShownText("No orders yet"))
    }
}
