package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * One method the web layer can call through the JavaScript bridge, named by [methodName].
 */
abstract class WebViewAdvancedExtension(method: String) {

    val methodName: String = method

    /**
     * Subscriptions the extension keeps running; the controller disposes them with its own.
     */
    val disposables = CompositeDisposable()

    /**
     * Parses the page's raw request JSON; fields the extension does not model are skipped, and a
     * nullable field the page leaves out reads as null.
     */
    @OptIn(ExperimentalSerializationApi::class)
    protected val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /**
     * The JSON answer for the page, or null when the extension has none for this call.
     */
    abstract fun getResponse(s: String, viewUrl: Maybe<Optional<String>>): Maybe<String>?

    /**
     * Answers a call that names a product (`{"parameters":{"productId":...}}`) with [answer]; a
     * request that can't be read, or names no product, gets its error.
     */
    protected fun withProductId(s: String, answer: (String) -> Maybe<String>): Maybe<String> {
        val productId = try {
            json.decodeFromString<ProductRequest>(s).parameters?.productId
        } catch (e: Exception) {
            return WebViewAdvancedExtensionResponse.Error(error = "unexpectedRequest").maybe
        }
        if (productId.isNullOrBlank()) {
            return WebViewAdvancedExtensionResponse.Error(error = "invalidProductId").maybe
        }
        return answer(productId)
    }

    @Serializable
    data class ProductRequest(val parameters: Parameters?) {
        @Serializable
        data class Parameters(val productId: String?)
    }

    /**
     * Events for the host of the web view. None by default.
     */
    open fun webViewAdvancedExtensionEvents(): Observable<Event> = Observable.empty()

    sealed class Event {
        class Navigation(val request: NavigationRequest) : Event()
    }
}
