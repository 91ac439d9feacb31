/*
 * Loads HTML or a URL into the wrapped WebView, always clearing its back history first. HTML is
 * loaded as UTF-8 "text/html" unless loadDataWithBaseURL is called directly. Before loading, the
 * markup passes through each behavior's newHTML in collection order.
 */
package com.solletix.core.library.contentextensions

import android.webkit.WebView

class ContentExtensionWebViewController(val webView: WebView, val behaviors: Collection<ContentExtensionBehavior>) {

    fun loadHtml(data: String) = loadHtmlWithBaseURL(data, null)

    fun loadHtmlWithBaseURL(data: String, baseUrl: String?) = loadDataWithBaseURL(data, baseUrl, "text/html", "UTF-8", null)

    fun loadDataWithBaseURL(data: String, baseUrl: String?, mimeType: String, encoding: String, historyUrl: String?) {
        clearHistory()
        webView.loadDataWithBaseURL(baseUrl, transformHtml(data), mimeType, encoding, historyUrl)
    }

    private fun transformHtml(input: String): String {
        // Each behavior gets the previous one's output; with no behaviors the input is loaded
        // unchanged.
        return behaviors.fold(input) { output, behavior -> behavior.newHTML(output) }
    }

    fun loadUrl(url: String) {
        clearHistory()
        webView.loadUrl(url)
    }

    private fun clearHistory() {
        webView.clearHistory()
    }
}
