package com.solletix.core.library.webviewadvancedextensions

import io.reactivex.rxjava3.core.Maybe
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The answer handed back to the page, as a JSON object with a "status" of "success" or "error".
 */
sealed class WebViewAdvancedExtensionResponse {

    abstract val stringify: String

    val maybe: Maybe<String>
        get() = Maybe.just(stringify)

    /**
     * [data], when given, is sent under "data".
     */
    class Success(val data: JsonElement? = null) : WebViewAdvancedExtensionResponse() {
        override val stringify: String
            get() = buildJsonObject {
                put("status", "success")
                data?.let { put("data", it) }
            }.toString()
    }

    class Error(val error: String) : WebViewAdvancedExtensionResponse() {
        override val stringify: String
            get() = buildJsonObject {
                put("status", "error")
                put("error", error)
            }.toString()
    }
}
