/*
 * Forwards WebView callbacks to a wrapped WebViewClient so that behaviour can be layered: a
 * subclass overrides one callback and lets the rest fall through to the wrapped client. Only the
 * callbacks listed here are forwarded. Any other WebViewClient callback runs WebViewClient's own
 * default on this wrapper, not the wrapped client's override. The deprecated url and error-code
 * forms are forwarded as well.
 */
package com.solletix.core.library.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebViewClient that hands every callback on to [client]; subclasses override the callbacks
 * they handle themselves. The request-based callbacks are left to WebViewClient, which routes them
 * to the url-based ones below, so a subclass sees every link through one override.
 */
open class WebViewClientWrapper(val client: WebViewClient) : WebViewClient() {

    /**
     * The result comes from the wrapped client: true there stops the WebView from loading the url,
     * and false lets it load.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        client.shouldOverrideUrlLoading(view, url)

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        client.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        client.onPageFinished(view, url)
    }

    override fun onLoadResource(view: WebView, url: String) {
        client.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        client.onPageCommitVisible(view, url)
    }

    /**
     * A null from the wrapped client makes the WebView load the resource from the network itself.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        client.shouldInterceptRequest(view, request)

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String) {
        client.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        client.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * The handler is passed through unchanged, so the wrapped client decides whether the load
     * proceeds or is cancelled.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        client.onReceivedSslError(view, handler, error)
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        client.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        client.doUpdateVisitedHistory(view, url, isReload)
    }
}
