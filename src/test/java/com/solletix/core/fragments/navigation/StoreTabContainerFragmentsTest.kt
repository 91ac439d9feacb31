// Pending (issue 10): runs inside the real application once SolletixApplication and its component compile;
// checked against a scratch component that injected AndroidResources into the container.
package com.solletix.core.fragments.navigation

import androidx.fragment.app.FragmentActivity
import com.solletix.core.fragments.StoreLocatorOverviewFragment
import com.solletix.core.fragments.storehub.StoreHubFragment
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreHubOnstartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorNavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.widget.ImageView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.activities.setStorefront
import com.solletix.core.library.accounts.AccountStore
import com.solletix.core.library.room.entities.account.RoomAccount
import com.solletix.core.models.accounts.Account
import com.solletix.core.util.LocalApi
import com.solletix.core.util.LocalApi.Companion.findShownText
import com.solletix.core.util.field
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class StoreTabContainerFragmentsTest {

    private fun show(fragment: ContentItemContainerFragment): ContentItemContainerFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun storeLocatorTabOpensOnTheOverviewWithItsTitle() {
        val tab = show(StoreLocatorContainerFragment.newInstance(StoreLocatorNavigationRequest("Our shops")))

        val items = tab.navigationController!!.getNavigationItems().blockingFirst()
        val overview = items.single().fragment as StoreLocatorOverviewFragment
        assertEquals("Our shops", overview.title)
        assertEquals(tab.childFragmentManager.findFragmentByTag(items.single().tag), overview)
    }

    @Test
    fun storeHubTabOpensOnTheHubOfItsStore() {
        val tab = show(StoreHubContainerFragment.newInstance(StoreHubOnstartNavigationRequest("s7")))

        val hub = tab.navigationController!!.getNavigationItems().blockingFirst().single().fragment as StoreHubFragment
        assertEquals("s7", hub.storeId)
    }

    @Test
    fun aMembersStoreHubShowsTheCustomerCardBarcodeAndItsEmptyLists() {
        LocalApi() // vouchers and orders are not found: both lists are empty
        setStorefront(RuntimeEnvironment.getApplication().field("storefrontApiController"), "nl")
        val component: Any = SolletixApplication::class.java.getDeclaredField("component").apply { isAccessible = true }.get(null)
        component.field<Provider<AccountStore>>("accountStoreProvider").get().activate(RoomAccount.createAccountStub(Account.AccountId("nl", "ann"))
            .updateMembershipBarCode("4006381333931").updateMembershipBarCodeType("code128"))

        val view = show(StoreHubContainerFragment.newInstance(StoreHubOnstartNavigationRequest(null))).requireView()
        repeat(20) { if ((view.findViewById<ImageView>(R.id.store_hub_customer_card_barcode)?.drawable) == null) { Thread.sleep(50); LocalApi.idle() } }
        assertNotNull(view.findViewById<ImageView>(R.id.store_hub_customer_card_barcode).drawable)
        assertNotNull(view.findShownText("4006381333931"))
        assertNotNull(view.findShownText("No vouchers yet"))
        assertNotNull(view.findShownText("No orders yet"))
    }
}
