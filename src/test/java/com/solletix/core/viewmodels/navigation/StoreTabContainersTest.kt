/*
 * Checks the store locator tab container. Selecting the tab with an empty stack pushes a
 * StoreLocatorOverviewFragment, titled with the string given to the container and shown in its tab
 * mode. Selecting it with a non-empty stack emits nothing and completes. A content request becomes
 * an event carrying the request's own fragment, compared by identity.
 */
package com.solletix.core.viewmodels.navigation

import androidx.fragment.app.Fragment
import com.solletix.core.fragments.StoreLocatorOverviewFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreTabContainersTest {

    private val someItems = listOf(NavigationController.NavigationItem(Fragment(), "root"))

    @Test
    fun storeLocatorTabPushesTheOverviewOnlyWhenEmptyAndContentGoesOnTop() {
        val vm = StoreLocatorContainerViewModel("Our shops")

        val overview = vm.eventForExternalRequest(SelectTabNavigationRequest.INSTANCE, emptyList()).blockingSingle().get()
            .fragment as StoreLocatorOverviewFragment
        assertEquals("Our shops", overview.title)
        assertEquals(StoreLocatorOverviewFragment.TAB_ITEM, overview.displayMode)
        // Unlike the store hub container, which emits an empty Optional here, this container emits
        // no value at all.
        vm.eventForExternalRequest(SelectTabNavigationRequest.INSTANCE, someItems).test().assertNoValues().assertComplete()

        val content = Fragment()
        assertSame(content, vm.eventOverrideForNavigationRequest(ContentNavigationRequest(content), someItems).fragment)
    }
}
