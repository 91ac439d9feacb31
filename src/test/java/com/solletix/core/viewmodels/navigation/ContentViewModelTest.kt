/*
 * Checks how the content view model maps navigation requests to bottom tabs, and how back on a tab
 * root leads to the first tab. The tabs come from an anonymous BottomTabProvider whose observable
 * emits the list once. The first and third tabs carry a predicate that claims HomeRequest and
 * StoreLocatorNavigationRequest; the middle tab claims nothing. Tab 1 is selected before asking,
 * so a request no tab claims is expected to stay on that shown tab.
 */
package com.solletix.core.viewmodels.navigation

import androidx.fragment.app.Fragment
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.util.TopLevelNavigationManager.Destination
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorNavigationRequest
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The list order fixes the indices the assertions use: Shop is 0, Search is 1 and Stores is 2.
     */
    private val tabs = listOf(
        BottomTabProvider.BottomTab(Destination.SHOP, "Shop", null, { Fragment() }, { it is HomeRequest }),
        BottomTabProvider.BottomTab(Destination.SEARCH, "Search", null, { Fragment() }),
        BottomTabProvider.BottomTab(Destination.STORES, "Stores", null, { Fragment() }, { it is StoreLocatorNavigationRequest })
    )
    private val viewModel = ContentViewModel.Factory(
        AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)),
        object : BottomTabProvider {
            override fun getTabs(): Observable<List<BottomTabProvider.BottomTab>> = Observable.just(tabs)
        }
    ).create()

    @Test
    fun requestsGoToTheTabThatTakesThemElseTheShownTabAndBackLeadsToTheFirstTab() {
        viewModel.selectTab(1)
        assertEquals(2, viewModel.tabFor(StoreLocatorNavigationRequest(null), tabs))
        assertEquals(0, viewModel.tabFor(HomeRequest.INSTANCE, tabs))
        assertEquals(1, viewModel.tabFor(object : com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest {}, tabs))

        // From tab 1 the first back press is expected to be consumed and to move to tab 0. The
        // second press, already on tab 0, returns false so the host handles it.
        assertTrue(viewModel.onBackPressedOnTabRoot())
        assertEquals(0, viewModel.currentTab())
        assertFalse(viewModel.onBackPressedOnTabRoot())
    }
}
