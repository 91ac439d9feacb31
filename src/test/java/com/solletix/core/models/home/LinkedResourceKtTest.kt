/*
 * Checks which navigation request each kind of linked resource turns into, and which deeplinks are
 * followed. Each resource is converted through a helper that gathers all emitted requests into a
 * list. A kind that leads nowhere therefore shows up as an empty list, not as an error.
 */
package com.solletix.core.models.home

import com.solletix.core.viewmodels.helpers.navigationrequests.BrandStoryNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LoadingRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorNavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkedResourceKtTest {
    /**
     * Collects the requests the conversion emits and blocks until the conversion completes. stores
     * defaults to false, which is the setting that decides the store locator deeplink.
     */
    private fun LinkedResource.requests(stores: Boolean = false): List<NavigationRequest> =
        toNavigationRequest(stores).toList().blockingGet()

    @Test
    fun eachResourceKindBecomesItsScreenRequest() {
        assertEquals("c1", (LinkedResource.Category("c1").requests().single() as CatalogBrowseNavigationRequest).categoryId)
        // A product link opens the product detail at index 0.
        assertEquals(0, (LinkedResource.Product("p1").requests().single() as ProductDetailNavigationRequest).productIndex)
        assertTrue(LinkedResource.Web("https://x.test/").requests().single() is InAppBrowserRequest)
        assertEquals("s1", (LinkedResource.Story("s1").requests().single() as BrandStoryNavigationRequest).storyId)
        // A lookbook look link gives a loading request, not a screen of its own.
        assertTrue(LinkedResource.LookbookLook(1, 2).requests().single() is LoadingRequest)
        // An unsupported resource completes with no request.
        assertTrue(LinkedResource.Unsupported().requests().isEmpty())
    }

    @Test
    fun deeplinksPassOnlyListedKindsAndStoresOnlyWithTheLocator() {
        // The category id is taken from the deeplink path, c2 here.
        assertEquals("c2", (LinkedResource.Deeplink("solletix://category/c2").requests().single() as CatalogBrowseNavigationRequest).categoryId)
        // The stores deeplink leads nowhere unless the flag passed to the conversion is true.
        assertTrue(LinkedResource.Deeplink("solletix://stores").requests(stores = false).isEmpty())
        assertTrue(LinkedResource.Deeplink("solletix://stores").requests(stores = true).single() is StoreLocatorNavigationRequest)
        // A deeplink kind that is not accepted here, such as home, gives no request.
        assertTrue(LinkedResource.Deeplink("solletix://home").requests().isEmpty())
        // An https address given as a deeplink gives nothing, while the same address as a Web
        // resource opens the in-app browser.
        assertTrue(LinkedResource.Deeplink("https://x.test/").requests().isEmpty())
    }
}
