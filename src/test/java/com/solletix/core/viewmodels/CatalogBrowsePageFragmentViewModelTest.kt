/*
 * Checks the default filter behaviour of the page view model interface: a page that implements
 * only the three required members exposes no filterable view model and reports no sorting or
 * filters.
 */
package com.solletix.core.viewmodels

import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CatalogBrowsePageFragmentViewModelTest {

    /** A page with no product list, like a home-wall preview page. */
    private class PlainPage : CatalogBrowsePageFragmentViewModel {
        override fun onPageScrolled(positionOffset: Float) {}
        override fun onVisibilityWillChange(disappeared: Boolean) {}
        override fun navigationRequests(): Observable<NavigationRequest> = Observable.never()
    }

    @Test
    fun pagesWithoutProductListHaveNoFilters() {
        val page: CatalogBrowsePageFragmentViewModel = PlainPage()
        assertNull(page.asFilterableVM())
        // blockingGet on toList waits for completion, so a single false means hasSortingOrFilters
        // emits once and completes for such a page.
        assertEquals(listOf(false), page.hasSortingOrFilters().toList().blockingGet())
    }
}
