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
}
