/*
 * Turns app-scheme URLs into NavigationRequests through two entry points and checks the request or
 * fragment each produces. fromPage uses ContentExtensionBehavior.getDeeplinkRequest, for links met
 * in web content. fromHome uses LinkedResource.Deeplink, for home-screen links. A search request
 * is matched against the bottom tabs from DefaultBottomTabProvider built over a TestApi. The
 * lookbook test injects a repository whose API returns a lookbook with a video, so a lookbook link
 * resolves to a video request. A non-numeric lookbook id does not parse at all.
 */
package com.solletix.core.library.deeplinks

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.fragments.ProductListFragment
import com.solletix.core.fragments.accounts.AccountCreationFragment
import com.solletix.core.fragments.accounts.AccountsMainFragment
import com.solletix.core.library.contentextensions.ContentExtensionBehavior
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datasources.MultipleDetailedProductsDatasource
import com.solletix.core.library.datasources.ProductDatasourceFactory
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.util.TopLevelNavigationManager
import com.solletix.core.library.util.TopLevelNavigationManager.Destination
import com.solletix.core.models.home.LinkedResource
import com.solletix.core.models.home.toNavigationRequest
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.overrideComponent
import com.solletix.core.viewmodels.cart.CartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate_MembersInjector
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest
import com.solletix.core.viewmodels.navigation.DefaultBottomTabProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeeplinkNavigationTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The !! makes a URL that yields no request fail the test, and blockingFirst waits for the
     * first emitted request.
     */
    private fun fromPage(url: String): NavigationRequest = ContentExtensionBehavior.getDeeplinkRequest(url)!!.blockingFirst()

    private fun fromHome(url: String): NavigationRequest = LinkedResource.Deeplink(url).toNavigationRequest(false).blockingFirst()

    /**
     * The cast throws for requests that are not content requests, such as the cart request, which
     * is checked by type instead.
     */
    private fun screen(request: NavigationRequest) = (request as ContentNavigationRequest).fragment

    @Test
    fun appLinksOpenTheirScreens() {
        val search = fromPage("solletix://search?query=shirt") as SearchNavigationRequest
        assertEquals("shirt", search.query)
        val api = TestApi("{}", 404)
        // Tabs are built from real Android resources with DenhamStoreTheme and a navigation
        // manager over the TestApi; every unmapped request gets "{}" with 404.
        val tabs = DefaultBottomTabProvider(AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)), api.accountManager,
            api.configuration, TopLevelNavigationManager(api.storefrontApiController,
                LookbookRepository(DataCore(), Schedulers.trampoline(), api.apiService) { }, api.configuration)).getTabs().blockingFirst()
        // single throws unless exactly one tab takes the search request, so it also fails when two
        // tabs claim it.
        assertEquals(Destination.SEARCH, tabs.single { it.takes(search) }.destination)
        assertTrue(screen(fromPage("solletix://account/create")) is AccountCreationFragment)
        assertTrue(screen(fromHome("solletix://account")) is AccountsMainFragment)
        assertTrue(fromHome("solletix://cart") is CartNavigationRequest)

        val list = screen(fromPage("solletix://products?ids=a,b&title=New")) as ProductListFragment
        // The list fragment carries its spec as a Parcelable argument under "spec"; the "ids"
        // value "a,b" is split on commas into two ids.
        val spec = list.requireArguments().getParcelable<ProductDatasourceFactory.Spec>("spec")!!
        assertEquals(listOf("a", "b"), (spec.toDetailedProductsDatasourceSpec() as MultipleDetailedProductsDatasource.Spec).entityIds)
    }

    @Test
    fun aLookbookLinkOpensWhatTheLoadedLookbookIs() {
        val repository = LookbookRepository(DataCore(), Schedulers.trampoline(),
            TestApi("""{"id": 7, "video": {"url": "https://video.example/7.mp4"}}""").apiService) { throw it }
        // For a LookbookNavigationRequestDelegate this injects the test repository and returns
        // true; for any other object it injects nothing and returns false.
        overrideComponent {
            if (it is LookbookNavigationRequestDelegate) LookbookNavigationRequestDelegate_MembersInjector.injectRepository(it, repository)
            it is LookbookNavigationRequestDelegate
        }

        // The API answers with a lookbook that has a video, so link 7 becomes a video request for
        // lookbook 7.
        assertEquals(7, (fromPage("solletix://lookbook/7") as LookbookVideoNavigationRequest).lookbookId)
        // "spring" is not a number, so no deeplink is parsed.
        assertNull(DeeplinkUri.parse(android.net.Uri.parse("solletix://lookbook/spring")))
    }
}
