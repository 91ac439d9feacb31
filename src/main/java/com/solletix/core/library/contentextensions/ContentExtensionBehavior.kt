/*
 * Defines hooks that a WebView client can call around page loading, URL navigation and HTML
 * wrapping, each with a do-nothing default so an implementation overrides only what it needs.
 * Implementations report events through RxJava PublishSubjects: navigation requests, error codes,
 * and load start or finish signals. Several behaviors decide whether a URL is intercepted by
 * returning true from shouldOverrideUrlLoading, and the shared getDeeplinkRequest decides which
 * parsed deeplinks map to native navigation. Page-finished hooks can run JavaScript in the page,
 * and newHTML lets a behavior wrap a raw body before it is loaded.
 */
package com.solletix.core.library.contentextensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject
import com.solletix.core.library.util.UriExtensions
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.ExternalUrlHelper
import com.solletix.core.viewmodels.InAppBrowserViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.views.util.WebViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

interface ContentExtensionBehavior {

    companion object {
        /**
         * Returns a navigation request only when the URL parses as a deeplink of one of the listed
         * route types; a URL that fails to parse, or parses to any other deeplink type, yields
         * null.
         */
        fun getDeeplinkRequest(url: String): Observable<NavigationRequest>? {
            val result = DeeplinkUri.parse(Uri.parse(url))
            return result?.let { deeplinkUri ->
                val isNativeRoute = deeplinkUri is DeeplinkUri.Home ||
                        deeplinkUri is DeeplinkUri.Category ||
                        deeplinkUri is DeeplinkUri.ProductInCategory ||
                        deeplinkUri is DeeplinkUri.Product ||
                        deeplinkUri is DeeplinkUri.ContentExtension ||
                        deeplinkUri is DeeplinkUri.AccountCreation ||
                        deeplinkUri is DeeplinkUri.Search ||
                        deeplinkUri is DeeplinkUri.ProductList ||
                        deeplinkUri is DeeplinkUri.Lookbook

                // This return exits getDeeplinkRequest itself, not just the let block.
                return if (isNativeRoute) {
                    deeplinkUri.navigationRequest
                } else {
                    null
                }
            }
        }
    }

    fun onPageStarted(view: WebView, url: String) {
    }

    fun onPageFinished(view: WebView, url: String) {
    }

    fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
    }

    /**
     * The default of false lets the WebView load the URL itself.
     */
    fun shouldOverrideUrlLoading(
        view: WebView,
        url: String,
        crashReporter: CrashReporter
    ): Boolean {
        return false
    }

    /**
     * The default returns the body unchanged.
     */
    fun newHTML(body: String): String {
        return body
    }

    /**
     * Reports each load error through subject, then clears the back history once a later load
     * starts and finishes without a new error, so the failed page is no longer in the history.
     */
    class ClearHistoryOnErrorBehavior(val subject: PublishSubject<Int>) : ContentExtensionBehavior {
        companion object {
            /**
             * Sentinel meaning no error is recorded; a real error code equal to Int.MIN_VALUE
             * would be indistinguishable from it.
             */
            const val NO_ERROR = Int.MIN_VALUE
        }

        private var startedAfterError: Boolean = false
        private var errorCode: Int = NO_ERROR

        /**
         * Starting a load after an error arms the history clear and resets errorCode, so that only
         * errors from this new load are seen when it finishes.
         */
        override fun onPageStarted(view: WebView, url: String) {
            if (errorCode != NO_ERROR) {
                startedAfterError = true
                errorCode = NO_ERROR
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
            this.errorCode = errorCode
            subject.onNext(errorCode)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Trace: an error sets errorCode to -2; the next start sets startedAfterError and
            // resets errorCode; if that load errors too, this returns early and keeps the flag, so
            // a later error-free load does the clearing.
            if (startedAfterError && errorCode != NO_ERROR) {
                return
            }
            if (startedAfterError) {
                view.clearHistory()
                startedAfterError = false
            }
        }
    }

    class NetworkUrlInterceptingBehavior : ContentExtensionBehavior {
        override fun shouldOverrideUrlLoading(view: WebView, url: String, crashReporter: CrashReporter): Boolean {
            // Only non-network URLs are handed to an external activity through ACTION_VIEW; http
            // and https URLs return false and the WebView loads them.
            if (!URLUtil.isNetworkUrl(url)) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                var openedSuccessfully = false

                try {
                    view.context.startActivity(intent)
                    openedSuccessfully = true
                } catch (e: ActivityNotFoundException) {
                    // Returning false here lets the WebView load the URL when the app can open it
                    // itself.
                    crashReporter.reportNonFatal(e)
                    // Only override when the url cannot be opened inside the app either
                    openedSuccessfully = !ExternalUrlHelper(view.context).canOpenUrlInApp(url)
                    return openedSuccessfully
                }
                return openedSuccessfully
            }
            return false
        }
    }

    /**
     * Intercepts ONLY if the url is different from the previously loaded one. Then it sends
     * a request to present a new in app browser with the given url.
     */
    class InAppBrowserLinkInterceptingBehavior(val subject: PublishSubject<Observable<NavigationRequest>>) : ContentExtensionBehavior {
        override fun shouldOverrideUrlLoading(view: WebView, url: String, crashReporter: CrashReporter): Boolean {
            // URLs that map to a native deeplink route are not intercepted here.
            val result = if (getDeeplinkRequest(url) != null) {
                false
            } else {
                val currentHistoryUrl = view.copyBackForwardList().currentItem?.url
                val originalHistoryUrl = view.copyBackForwardList().currentItem?.originalUrl
                if (view.originalUrl != null && (originalHistoryUrl == currentHistoryUrl || currentHistoryUrl != url)) {
                    // Lowercasing lets "HTTPS" match as well.
                    val scheme = Uri.parse(url).scheme?.lowercase()
                    if (scheme == "http" || scheme == "https") {
                        val request = InAppBrowserRequest(InAppBrowserViewModel.Settings.defaultSettings(url))
                        // Returning true after emitting stops the WebView from loading the URL in
                        // this view.
                        subject.onNext(Observable.just(request))
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            return result
        }
    }

    class DeeplinkInterceptingBehavior(
        private val subject: PublishSubject<Observable<NavigationRequest>>,
        private val analyticsTracker: AnalyticsTracker
    ) : ContentExtensionBehavior {
        /**
         * Any URL that parses as a deeplink is consumed, even when getDeeplinkRequest returns null
         * for an unlisted type; in that case nothing is emitted and nothing is logged.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String, crashReporter: CrashReporter): Boolean {
            val result = DeeplinkUri.parse(Uri.parse(url))
            return result?.let {
                getDeeplinkRequest(url)?.let {
                    subject.onNext(it)
                    logEventOpenedDeepLinkIfUtm(url)
                }
                true
            } ?: false
        }

        /**
         * An analytics event is sent only when the extracted UTM parameters are not empty.
         */
        private fun logEventOpenedDeepLinkIfUtm(url: String) {
            val parameters = with(UriExtensions) { Uri.parse(url).extractUtmParameters() }
                .takeIf { it.isNotEmpty() }
            parameters?.let { analyticsTracker.eventOpenedDeeplink(parameters) }
        }
    }

    class DeeplinkReplacingBehavior : ContentExtensionBehavior {
        override fun onPageFinished(view: WebView, url: String) {
            // Runs after every page load; the null callback ignores the script's result.
            view.evaluateJavascript(UPDATE_ANCHORS_SCRIPT, null)
        }

        companion object {
            /**
             * Holds no state, so one lazily created instance can be shared.
             */
            val INSTANCE by lazy { DeeplinkReplacingBehavior() }
            /**
             * For every anchor that has a data-hs-link attribute, the script sets its href to that
             * attribute's value and logs the previous href to the console.
             */
            const val UPDATE_ANCHORS_SCRIPT = """(function() {
    var links = document.getElementsByTagName("a")
    for (var i = 0; i < links.length; i++) {
        var link = links[i]
        var hsLink = link.getAttribute("data-hs-link")
        var href = link.getAttribute("href")
        if (hsLink != null){
            console.log(href)
            link.href = hsLink
        }
    }
})()"""
        }
    }

    class AdvanceExtensionBehavior(val script: String) : ContentExtensionBehavior {
        override fun onPageFinished(view: WebView, url: String) {
            // The empty callback discards whatever the script returns.
            view.evaluateJavascript(script) {}
        }
    }

    class LoadingFinishedNotifyingBehavior(val subject: PublishSubject<Any>) : ContentExtensionBehavior {
        override fun onPageFinished(view: WebView, url: String) {
            // Unit is only a signal; it carries no data.
            subject.onNext(Unit)
        }
    }

    class LoadingStartedNotifyingBehavior(val subject: PublishSubject<Any>) : ContentExtensionBehavior {
        override fun onPageStarted(view: WebView, url: String) {
            subject.onNext(Unit)
            // Calls the default no-op after the emission.
            super.onPageStarted(view, url)
        }
    }

    class DescriptionItemTemplateBehavior(
        val context: Context,
        val cssFactory: CssThemingSubject.Factory,
        val themingEngine: ThemingEngine,
        val subjects: List<CssThemingSubject>
    ) : ContentExtensionBehavior {
        /**
         * Built on the first newHTML call and reused after that.
         */
        private val cssString by lazy {
            WebViewUtils.buildCssString(context, cssFactory, themingEngine, subjects)
        }

        override fun newHTML(body: String): String {
            // The %% escape becomes a literal percent sign, giving max-width: 100%; the first %s
            // receives the CSS and the second the body, so a percent sign inside the body is not
            // treated as a format specifier.
            return """<html><head><style>* { max-width: 100%% !important; }body { margin: 0px; }h1, h2, h3, h4 { font-weight: normal; }%s</style></head><body>
<div id="content">%s
</div></body>
</html>""".format(cssString, body)
        }
    }
}
