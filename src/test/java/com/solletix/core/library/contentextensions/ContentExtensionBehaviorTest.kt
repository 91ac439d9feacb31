/*
 * Drives ContentExtensionsWebViewClient with one or a few behaviors at a time and checks how a
 * WebView's URL loads, page lifecycle callbacks and HTML are handled. The client helper builds the
 * client over a plain WebViewClient and installs it on a shared WebView. Errors the client reports
 * are collected through the CrashReporter. Navigation behaviors push requests into PublishSubjects
 * that the tests observe, while Robolectric shadows expose started activities, cleared history,
 * evaluated scripts and loaded HTML.
 */
package com.solletix.core.library.contentextensions

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.fragments.InAppBrowserFragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.contentextensions.ContentExtensionBehavior.AdvanceExtensionBehavior
import com.solletix.core.library.contentextensions.ContentExtensionBehavior.ClearHistoryOnErrorBehavior
import com.solletix.core.library.contentextensions.ContentExtensionBehavior.DeeplinkInterceptingBehavior
import com.solletix.core.library.contentextensions.ContentExtensionBehavior.DeeplinkReplacingBehavior
import com.solletix.core.library.contentextensions.ContentExtensionBehavior.DescriptionItemTemplateBehavior
import com.solletix.core.library.contentextensions.ContentExtensionBehavior.InAppBrowserLinkInterceptingBehavior
import com.solletix.core.library.contentextensions.ContentExtensionBehavior.LoadingFinishedNotifyingBehavior
import com.solletix.core.library.contentextensions.ContentExtensionBehavior.LoadingStartedNotifyingBehavior
import com.solletix.core.library.contentextensions.ContentExtensionBehavior.NetworkUrlInterceptingBehavior
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SlideOverNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ContentExtensionBehaviorTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val webView = WebView(app)
    private val reported = mutableListOf<Throwable>()
    /**
     * Collects each throwable the client reports, so a test can count them.
     */
    private val crashReporter = CrashReporter { reported += it }

    /**
     * Installs the client on the shared web view as well as returning it, so page loads go through
     * it.
     */
    private fun client(vararg behaviors: ContentExtensionBehavior) =
        ContentExtensionsWebViewClient(WebViewClient(), behaviors.toList(), crashReporter).also { webView.webViewClient = it }

    /** Records the deeplink events; every other tracker call is ignored. */
    private fun tracker(opened: MutableList<Map<*, *>?>) = Proxy.newProxyInstance(
        AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
    ) { _, method, args ->
        if (method.name == "eventOpenedDeeplink") opened += args[0] as Map<*, *>?
        null
    } as AnalyticsTracker

    @Test
    fun deeplinksAreRoutedInsideTheAppWithTheirEvent() {
        val requests = PublishSubject.create<Observable<NavigationRequest>>()
        val emitted = requests.test()
        val opened = mutableListOf<Map<*, *>?>()
        val client = client(DeeplinkInterceptingBehavior(requests, tracker(opened)))

        // Returning true cancels the web view's own load. Only the app's scheme is taken here, and
        // the https link is left to the web view.
        assertTrue(client.shouldOverrideUrlLoading(webView, "solletix://home?utm_source=mail"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "solletix://cart"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://shop.example/"))

        // Two deeplinks are intercepted, yet only one navigation request and one event are
        // expected. The event carries the query parameters as a map, so the link without a query
        // produces no event.
        emitted.assertValueCount(1)
        assertEquals(listOf(mapOf("utm_source" to "mail")), opened)
    }

    @Test
    fun newWebLinksOpenInTheInAppBrowser() {
        val requests = PublishSubject.create<Observable<NavigationRequest>>()
        val emitted = requests.test()
        val client = client(InAppBrowserLinkInterceptingBehavior(requests))

        // Before any page is loaded, the https link is left to the web view. Once a page is
        // loaded, a different https link is intercepted, while ftp and the app's scheme are not.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://shop.example/first"))
        webView.loadUrl("https://shop.example/first")
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://shop.example/other"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "ftp://shop.example/file"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "solletix://home"))

        emitted.assertValueCount(1)
        // Each emitted value is itself an Observable, and its first item is the browser request
        // for the intercepted URL.
        val request = emitted.values()[0].blockingFirst() as InAppBrowserRequest
        assertEquals("https://shop.example/other", request.settings.url)
        // the host shows it in the slide-over
        assertTrue((request as SlideOverNavigationRequest).fragment is InAppBrowserFragment)
    }

    @Test
    fun otherSchemesAreHandedToOtherApps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Builds the web view on a set-up activity so the intent it starts can be read back from
        // that activity's shadow.
        val webView = WebView(activity)
        val client = ContentExtensionsWebViewClient(WebViewClient(), listOf(NetworkUrlInterceptingBehavior()), crashReporter)

        // A mailto link is handled by starting an ACTION_VIEW intent with the link as its data. An
        // https link stays in the web view.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:service@shop.example"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("mailto:service@shop.example"), started.data)
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://shop.example/"))

        // no app takes the link: the error is reported and the web view does not load it either
        shadowOf(app).checkActivities(true)
        // The failed start is reported through the CrashReporter, and the client still returns
        // true.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:0123"))
        assertEquals(1, reported.size)
    }

    @Test
    fun pageLifecycleNotifiesClearsHistoryAfterAnErrorAndRunsScripts() {
        val errors = PublishSubject.create<Int>()
        val started = PublishSubject.create<Any>()
        val finished = PublishSubject.create<Any>()
        val errorCodes = errors.test()
        val starts = started.test()
        val finishes = finished.test()
        // Four behaviors share one client, so each callback below reaches all of them.
        val client = client(
            ClearHistoryOnErrorBehavior(errors),
            LoadingStartedNotifyingBehavior(started),
            LoadingFinishedNotifyingBehavior(finished),
            DeeplinkReplacingBehavior.INSTANCE
        )
        val url = "https://shop.example/"

        client.onPageStarted(webView, url, null)
        client.onPageFinished(webView, url)
        // A load without errors leaves the history alone, and finishing the page evaluates the
        // anchor-update script.
        assertFalse(shadowOf(webView).wasClearHistoryCalled())
        assertEquals(DeeplinkReplacingBehavior.UPDATE_ANCHORS_SCRIPT, shadowOf(webView).lastEvaluatedJavascript)

        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -6, "refused", url)
        client.onPageStarted(webView, url, null)
        client.onPageFinished(webView, url)
        assertTrue(shadowOf(webView).wasClearHistoryCalled())

        // Only the one error code is published, while starts and finishes are each reported once
        // per load: two loads give two of each.
        errorCodes.assertValues(-6)
        starts.assertValueCount(2)
        finishes.assertValueCount(2)

        // A client with only AdvanceExtensionBehavior must evaluate the script it was given when a
        // page finishes.
        client(AdvanceExtensionBehavior("window.appReady()")).onPageFinished(webView, url)
        assertEquals("window.appReady()", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun descriptionPageIsBuiltFromTheTemplateAndTheThemeCss() {
        // A real store theme, initialised into the engine before the behavior is built, supplies
        // the CSS for the description page.
        val theme = DenhamStoreTheme(app.resources.displayMetrics, app)
        val engine = ThemingEngine()
        theme.initialize(app, engine)
        val behavior = DescriptionItemTemplateBehavior(app, CssThemingSubject.Factory(theme), engine, listOf())

        // loadHtml wraps the fragment in the template, and the shadow keeps the full page from the
        // last loadDataWithBaseURL call.
        ContentExtensionWebViewController(webView, listOf(behavior)).loadHtml("<p>100% cotton</p>")

        val html = shadowOf(webView).lastLoadDataWithBaseURL.data
        // The page must open with fixed base styles, contain the theme's body font and colour, and
        // close with the content in a content div. Each assert passes the HTML as its message, so
        // a failure shows the page.
        assertTrue(html, html.startsWith("<html><head><style>* { max-width: 100% !important; }body { margin: 0px; }" +
                "h1, h2, h3, h4 { font-weight: normal; }@font-face {"))
        assertTrue(html, html.contains("body {\n\tfont-family: Locator-Regular;\n\tcolor: #656565;\n}"))
        assertTrue(html, html.endsWith("</style></head><body>\n<div id=\"content\"><p>100% cotton</p>\n</div></body>\n</html>"))
    }
}
