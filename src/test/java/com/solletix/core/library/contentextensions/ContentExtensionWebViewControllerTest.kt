/*
 * Checks that the web view controller passes HTML through each behavior in list order and loads
 * the result with the base URL as UTF-8 "text/html", clearing history. It also checks that the
 * client forwards page start, error and finish events to every behavior in list order, while link
 * handling stops at the first behavior that returns true. All three Recording behaviors append to
 * one shared log list, so a single equality assertion checks both the order of calls and where
 * link handling stopped.
 */
package com.solletix.core.library.contentextensions

import android.webkit.WebView
import android.webkit.WebViewClient
import com.solletix.core.util.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentExtensionWebViewControllerTest {

    /**
     * Wraps the body in a tag named after the behavior, so the nesting in the loaded data shows
     * the order the behaviors ran in. Every callback appends one line to the shared log, and
     * overrides is the answer given for links.
     */
    private class Recording(val name: String, val overrides: Boolean, val log: MutableList<String>) : ContentExtensionBehavior {
        override fun newHTML(body: String) = "<$name>$body</$name>"
        override fun onPageStarted(view: WebView, url: String) { log += "$name started $url" }
        override fun onPageFinished(view: WebView, url: String) { log += "$name finished $url" }
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
            log += "$name error $errorCode"
        }
        override fun shouldOverrideUrlLoading(view: WebView, url: String, crashReporter: CrashReporter): Boolean {
            log += "$name link $url"
            return overrides
        }
    }

    @Test
    fun pagesLoadThroughTheBehaviorsAndTheClientDispatchesToThem() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        val log = mutableListOf<String>()
        // Only "a" declines links, so link handling should reach "b", get true and never ask "c".
        val behaviors = listOf(Recording("a", false, log), Recording("b", true, log), Recording("c", true, log))

        ContentExtensionWebViewController(webView, behaviors).loadHtmlWithBaseURL("<p>hi</p>", "https://shop.example/")

        val loaded = shadowOf(webView).lastLoadDataWithBaseURL
        // "a" is innermost and "c" outermost, so each behavior wraps the output of the one before
        // it: "<p>hi</p>" becomes "<a>…</a>", then "<b>…</b>", then "<c>…</c>".
        assertEquals("<c><b><a><p>hi</p></a></b></c>", loaded.data)
        assertEquals("https://shop.example/", loaded.baseUrl)
        assertEquals("text/html", loaded.mimeType)
        assertEquals("UTF-8", loaded.encoding)
        assertTrue(shadowOf(webView).wasClearHistoryCalled())

        // The crash reporter lambda rethrows whatever it receives, so an error reported inside the
        // client fails the test instead of being hidden.
        val client = ContentExtensionsWebViewClient(WebViewClient(), behaviors, CrashReporter { throw it })
        webView.webViewClient = client
        client.onPageStarted(webView, "https://shop.example/", null)
        // The overload of onReceivedError that takes an error code, description and URL is
        // deprecated in WebViewClient.
        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -2, "offline", "https://shop.example/")
        client.onPageFinished(webView, "https://shop.example/")
        // True comes from "b", the first behavior whose overrides flag is set.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://shop.example/x"))

        assertEquals(listOf(
            "a started https://shop.example/", "b started https://shop.example/", "c started https://shop.example/",
            "a error -2", "b error -2", "c error -2",
            "a finished https://shop.example/", "b finished https://shop.example/", "c finished https://shop.example/",
            // the first behavior that takes the link stops the others
            "a link https://shop.example/x", "b link https://shop.example/x"), log)
    }
}
