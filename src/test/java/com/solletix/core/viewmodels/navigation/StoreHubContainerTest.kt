/*
 * Checks that the store hub tab container pushes a StoreHubFragment for the store named in its
 * initial request, and only when its stack is empty. The container is built from the string that
 * ContentItemContainerViewModel.bundle stores under INITIAL_REQUEST_BUNDLE_KEY. The request
 * therefore passes through a Bundle before it reaches the view model.
 */
package com.solletix.core.viewmodels.navigation

import androidx.fragment.app.Fragment
import com.solletix.core.fragments.storehub.StoreHubFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreHubOnstartNavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreHubContainerTest {

    private val someItems = listOf(NavigationController.NavigationItem(Fragment(), "root"))

    @Test
    fun storeHubTabPushesTheHubOfItsStoreOnlyWhenEmpty() {
        val args = ContentItemContainerViewModel.bundle(StoreHubOnstartNavigationRequest("s1"))
        val vm = StoreHubContainerViewModel(args.getString("INITIAL_REQUEST_BUNDLE_KEY"))

        val event = vm.eventForExternalRequest(SelectTabNavigationRequest.INSTANCE, emptyList()).blockingSingle().get()
        assertEquals(NavigationController.Operation.PUSH, event.operation)
        val hub = event.fragment as StoreHubFragment
        assertEquals("s1", hub.storeId)
        // The hub is expected inside the tab, not presented modally.
        assertFalse(hub.isPresentedModally)

        // With any item already on the stack, reselecting the tab emits an empty Optional.
        vm.eventForExternalRequest(SelectTabNavigationRequest.INSTANCE, someItems).test().assertValue { it.isNotPresent }
    }
}
