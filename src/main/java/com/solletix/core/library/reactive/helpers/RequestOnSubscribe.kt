package com.solletix.core.library.reactive.helpers

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Runs one HTTP request per subscription through the given client and emits its response. A
 * response outside 2xx is an error ([HttpErrorThrowable] with the code); disposing cancels the call.
 */
class RequestOnSubscribe(private val client: OkHttpClient, private val request: Request) : ObservableOnSubscribe<Response> {

    override fun subscribe(emitter: ObservableEmitter<Response>) {
        val call: Call = client.newCall(request)
        emitter.setCancellable { call.cancel() }
        val response = try {
            call.execute()
        } catch (e: Exception) {
            emitter.tryOnError(e)
            return
        }
        if (!response.isSuccessful) {
            val code = response.code
            val message = response.message
            response.close()
            emitter.tryOnError(HttpErrorThrowable(code, "HTTP $code $message for ${request.url}"))
            return
        }
        emitter.onNext(response)
        emitter.onComplete()
    }

    /**
     * A request the server answered with an error code.
     */
    class HttpErrorThrowable(val responseCode: Int, message: String) : Exception(message) {
        companion object {
            /**
             * The response code of an HTTP error, or null for any other throwable.
             */
            @JvmStatic
            fun responseCode(throwable: Throwable): Int? = (throwable as? HttpErrorThrowable)?.responseCode
        }
    }
}
