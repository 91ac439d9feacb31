/*
 * Routes calls from the web layer to one of a fixed set of extensions by matching the parsed
 * method name, returning a Maybe of the response string or an error response. The injected
 * constructor builds that list, and the init blocks then give the isMethodAvailable extension
 * every listed name and gather each extension's disposables into one composite. Events from all
 * extensions are merged into a single stream.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.serialization.Serializable
import javax.inject.Inject

/**
 * Holds the list of advanced extensions that can be used by the web layer and routes calls to them by method name.
 */
class WebViewAdvancedExtensionController(
    private val webViewAdvancedExtensions: List<WebViewAdvancedExtension>,
) {

    /**
     * Filled by the second init block, so disposing this composite clears every extension's
     * disposables together.
     */
    val disposables = CompositeDisposable()

    @Inject
    constructor(
        addProductToCartAdvancedExtension: AddProductToCartAdvancedExtension,
        favoritesAdvancedExtension: FavoritesAdvancedExtension,
        localStorageAdvancedExtension: LocalStorageAdvancedExtension,
    ) : this(
        listOf(
            addProductToCartAdvancedExtension,
            favoritesAdvancedExtension.Add(),
            favoritesAdvancedExtension.Remove(),
            favoritesAdvancedExtension.Fetch(),
            localStorageAdvancedExtension.Set(),
            localStorageAdvancedExtension.Get(),
            CloseWebViewAdvancedExtension(),
            IsMethodAvailableAdvancedExtension())
    )

    /**
     * Acts only when the first entry named "isMethodAvailable" is that concrete type; the name
     * list it receives includes its own name.
     */
    init {
        (webViewAdvancedExtensions.firstOrNull { it.methodName == "isMethodAvailable" } as? IsMethodAvailableAdvancedExtension)?.apply {
            setSupportedMethodList(webViewAdvancedExtensions.map { it.methodName })
        }
    }

    fun callAdvancedExtension(params: JsMethodParameters, rawParams: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
        // A null method skips lookup and yields a "missingMethod" error.
        return params.method?.let {
            callAsyncMethod(it, rawParams, viewUrl)
        } ?: WebViewAdvancedExtensionResponse.Error("missingMethod").maybe
    }

    fun webViewAdvancedExtensionEvents(): Observable<WebViewAdvancedExtension.Event> =
        Observable.merge(webViewAdvancedExtensions.map { it.webViewAdvancedExtensionEvents() })

    private fun callAsyncMethod(method: String, rawParams: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
        // With duplicate names the first match wins; no match, or a null from getResponse, falls
        // through to "unknownMethod".
        return webViewAdvancedExtensions.firstOrNull { it.methodName == method }?.run {
            getResponse(rawParams, viewUrl)?.let { return it }
        } ?: WebViewAdvancedExtensionResponse.Error("unknownMethod").maybe
    }

    /**
     * Runs after the first init block, since init blocks execute in declaration order.
     */
    init {
        webViewAdvancedExtensions.forEach { it.disposables.addTo(disposables) }
    }

    @Serializable
    data class JsMethodParameters(val method: String?)
}
