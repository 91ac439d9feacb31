/*
 * Checks content extension pages end to end. The first test turns a content deep link into a
 * ContentNavigationRequest and shows its ContentExtensionFragment. It then checks the loaded URL
 * and the toolbar title, a JavaScript bridge round trip, and that a search link opened from the
 * page becomes a search navigation request. The second test shows a content tab container, selects
 * the tab, and checks that its single navigation item loads the tab's URL.
 */
package com.solletix.core.fragments

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.solletix.core.library.contentextensions.ContentExtensionBehavior
import com.solletix.core.fragments.navigation.ContentExtensionContainerFragment
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface
import com.solletix.core.util.LocalApi.Companion.findShown
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentExtensionFragmentTest {

    @Test
    fun aContentLinkOpensThePageWithItsBridgeAndRoutesItsLinks() {
        // The url and title query parameters become the page address and the toolbar title.
        val request = ContentExtensionBehavior.getDeeplinkRequest("solletix://content?url=https://shop.example/sizes&title=Sizes")!!
            .blockingFirst() as ContentNavigationRequest
        val fragment = request.fragment as ContentExtensionFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Subscribes before the simulated link, so the search request is captured.
        val requests = fragment.getFragmentViewModel().blockingFirst().get().navigationRequests().test()
        val root = fragment.requireView()
        val webView = root.findShown { it is WebView } as WebView

        assertEquals("https://shop.example/sizes", shadowOf(webView).lastLoadedUrl)
        assertEquals("Sizes", (root.findShown { it is Toolbar } as Toolbar).title)

        // The bridge is registered on the web view under INTERFACE_NAME.
        val bridge = shadowOf(webView).getJavascriptInterface(WebViewJavascriptInterface.INTERFACE_NAME) as WebViewJavascriptInterface
        // The request carries an id, a method and its parameters; here it asks whether
        // fetchFavorites is available.
        bridge.postMessage("""{"id":"4","method":"isMethodAvailable","parameters":{"methodName":"fetchFavorites"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The reply goes back as evaluated script that calls onResponse with the same id "4" and
        // an escaped JSON status. It is guarded on window.SolletixApp existing.
        assertEquals("""window.SolletixApp && window.SolletixApp.onResponse("4", "{\"status\":\"success\"}")""",
            shadowOf(webView).lastEvaluatedJavascript)

        // Simulates the page navigating to an app link, which the client intercepts.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "solletix://search?query=jeans")
        shadowOf(Looper.getMainLooper()).idle()
        // The query parameter becomes the request's query.
        assertEquals("jeans", (requests.values().single() as SearchNavigationRequest).query)
        assertTrue(shadowOf(webView).wasClearHistoryCalled())
    }

    @Test
    fun aContentTabShowsItsPageOnce() {
        val tab = ContentExtensionContainerFragment("Stores", "https://shop.example/stores", false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The page is checked only after the tab is selected.
        tab.handleNavigationRequest(SelectTabNavigationRequest.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()

        // single() shows that the tab holds exactly one page.
        val page = tab.navigationController!!.getNavigationItems().blockingFirst().single().fragment as ContentExtensionFragment
        assertEquals("https://shop.example/stores", shadowOf(page.requireView().findShown { it is WebView } as WebView).lastLoadedUrl)
    }
}
