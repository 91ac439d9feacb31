package com.solletix.core.library.contentextensions

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtension
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionController
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionResponse
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import javax.inject.Inject

/**
 * The JavaScript bridge of a content extension page. The page posts
 * `{"id":..., "method":..., "parameters":{...}}` to [postMessage] (through [BRIDGE_SCRIPT]'s
 * `call(method, parameters)`), the advanced extension named by the method answers, and the answer
 * is handed back to the page's promise of that id.
 */
class WebViewJavascriptInterface(private val webView: WebView) {

    companion object {
        /** The name the page sees the interface under. */
        const val INTERFACE_NAME = "SolletixAppInterface"

        /** Defines `window.SolletixApp.call(method, parameters)`, which resolves with the answer. */
        const val BRIDGE_SCRIPT = """(function() {
    if (window.SolletixApp) { return; }
    var pending = {};
    var nextId = 0;
    window.SolletixApp = {
        call: function(method, parameters) {
            var id = String(nextId++);
            return new Promise(function(resolve) {
                pending[id] = resolve;
                $INTERFACE_NAME.postMessage(JSON.stringify({id: id, method: method, parameters: parameters || {}}));
            });
        },
        onResponse: function(id, response) {
            var resolve = pending[id];
            delete pending[id];
            if (resolve) { resolve(JSON.parse(response)); }
        }
    };
})()"""

        private val json = Json { ignoreUnknownKeys = true }
    }

    @Inject
    lateinit var webViewAdvancedExtensionController: WebViewAdvancedExtensionController

    init {
        SolletixApplication.getComponent().inject(this)
    }

    /** What the extensions ask of the screen (navigation). */
    fun events(): Observable<WebViewAdvancedExtension.Event> =
        webViewAdvancedExtensionController.webViewAdvancedExtensionEvents()

    /** Called by the page on the bridge's thread. */
    @JavascriptInterface
    fun postMessage(message: String) {
        val request = try {
            json.parseToJsonElement(message) as? JsonObject
        } catch (e: Exception) {
            null
        }
        val id = (request?.get("id") as? JsonPrimitive)?.content
        val response = if (request == null) {
            WebViewAdvancedExtensionResponse.Error("unexpectedRequest").maybe
        } else {
            val method = (request["method"] as? JsonPrimitive)?.jsonPrimitive?.content
            webViewAdvancedExtensionController.callAdvancedExtension(
                WebViewAdvancedExtensionController.JsMethodParameters(method),
                message,
                viewUrl()
            )
        }
        response
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { answer -> deliver(id, answer) }
            .addTo(webViewAdvancedExtensionController.disposables)
    }

    /** The page's url, read on the main thread as the web view asks. */
    private fun viewUrl(): Maybe<Optional<String>> =
        Maybe.fromCallable { Optional.ofNullable(webView.url) }
            .subscribeOn(AndroidSchedulers.mainThread())

    private fun deliver(id: String?, answer: String) {
        val script = "window.SolletixApp && window.SolletixApp.onResponse(" +
            JsonPrimitive(id ?: "").toString() + ", " + JsonPrimitive(answer).toString() + ")"
        webView.evaluateJavascript(script, null)
    }

    /** Ends the extensions' work for this page. */
    fun dispose() {
        webViewAdvancedExtensionController.disposables.dispose()
    }
}
