/*
 * Forwards WebView client callbacks to the content extension behaviors. Page start, finish and
 * error events reach every behavior in iteration order; these overrides don't call super.
 */
package com.solletix.core.library.contentextensions

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

import com.solletix.core.library.webview.WebViewClientWrapper
import com.solletix.core.util.CrashReporter

class ContentExtensionsWebViewClient(client: WebViewClient, private val behaviors: Collection<ContentExtensionBehavior>, val crashReporter: CrashReporter) : WebViewClientWrapper(client) {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        behaviors.forEach { it.onPageStarted(view, url) }
    }

    override fun onPageFinished(view: WebView, url: String) {
        behaviors.forEach { it.onPageFinished(view, url) }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // any stops at the first behavior returning true, so later behaviors are not asked. True
        // tells the WebView not to load the URL itself; an empty collection gives false.
        return behaviors.any { it.shouldOverrideUrlLoading(view, url, crashReporter) }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
        behaviors.forEach { it.onReceivedError(view, errorCode, description, failingUrl) }
    }
}
