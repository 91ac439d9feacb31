/*
 * Tells the page whether a named method is supported. The request is decoded into Model, and its
 * parameters.methodName is looked up in methodList. The reply is a success or an invalidMethodName
 * error. methodList starts empty, so every query fails until setSupportedMethodList supplies
 * names.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Maybe
import kotlinx.serialization.Serializable

class IsMethodAvailableAdvancedExtension : WebViewAdvancedExtension(method = IS_METHOD_AVAILABLE_METHOD_NAME) {

    companion object {
        const val IS_METHOD_AVAILABLE_METHOD_NAME = "isMethodAvailable"
    }

    var methodList: List<String> = listOf()

    fun setSupportedMethodList(methodList: List<String>) {
        this.methodList = methodList
    }

    override fun getResponse(s: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {

        // Undecodable JSON gives an unexpectedRequest reply instead of throwing.
        val request = try {
            json.decodeFromString<Model>(s)
        } catch (e: Exception) {
            return WebViewAdvancedExtensionResponse.Error(error = "unexpectedRequest").maybe
        }

        // A null parameters or methodName gets the same error as an unknown name.
        val methodName = request.parameters?.methodName
            ?: return WebViewAdvancedExtensionResponse.Error(error = "invalidMethodName").maybe

        return if (methodList.contains(methodName)) {
            Maybe.just(WebViewAdvancedExtensionResponse.Success().stringify)
        } else {
            WebViewAdvancedExtensionResponse.Error(error = "invalidMethodName").maybe
        }
    }

    @Serializable
    data class Model(
        val parameters: Parameters?
    ) {

        @Serializable
        data class Parameters (
            val methodName: String?
        )
    }

}
