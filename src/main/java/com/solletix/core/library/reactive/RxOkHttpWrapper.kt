package com.solletix.core.library.reactive

import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import javax.inject.Inject

/**
 * Runs OkHttp calls as Observables: the call runs on subscription (on the subscribing thread) and
 * is cancelled on disposal. The caller closes the response.
 */
class RxOkHttpWrapper @Inject constructor(private val httpClient: OkHttpClient) {

    fun call(request: Request): Observable<Response> = Observable.create { emitter ->
        val call = httpClient.newCall(request)
        emitter.setCancellable { call.cancel() }
        try {
            val response = call.execute()
            emitter.onNext(response)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
