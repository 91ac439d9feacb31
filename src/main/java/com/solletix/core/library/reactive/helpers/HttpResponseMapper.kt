/*
 * Turns a stream of OkHttp Responses into mapped values through mapper. The upstream disposable is
 * stored and also handed downstream, and this observer is itself a Disposable that delegates to
 * it. If mapping throws while upstream is still active, upstream is disposed and the error goes
 * downstream, ending the stream. If upstream is already disposed, the exception is dropped.
 */
package com.solletix.core.library.reactive.helpers

import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import okhttp3.Response
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException

/**
 * Map the response to a concrete instance and ignore transport related errors (like the server closing the connection midway).
 */
class HttpResponseMapper<R>(val clazz: Class<R>, val mapper: Function<Response, R>) : ObservableOperator<R, Response> {

    override fun apply(downstream: Observer<in R>): Observer<in Response> {
        return object : Observer<Response>, Disposable {
            var upstream: Disposable? = null
            override fun onSubscribe(disposable: Disposable) {
                // validate rejects a second onSubscribe by disposing the new disposable, so only
                // the first upstream is stored and forwarded.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable
                    downstream.onSubscribe(disposable)
                }
            }

            override fun onNext(t: Response) {
                try {
                    val mapped = mapper.apply(t)
                    downstream.onNext(mapped)
                } catch (e: Exception) {
                    Exceptions.throwIfFatal(e)
                    // The field is read once into a local so that the null check and the dispose
                    // act on the same reference.
                    val upstream = this.upstream
                    if (upstream != null && !upstream.isDisposed) {
                        upstream.dispose()
                        // Disposing before onError stops upstream from sending more responses
                        // after the terminal error.
                        downstream.onError(e)
                    } else if (e is StreamResetException && e.errorCode == ErrorCode.CANCEL) {
                        // Already disposed: a cancelled stream is not reported
                    }
                }
            }

            override fun onError(e: Throwable) {
                downstream.onError(e)
            }

            override fun onComplete() {
                downstream.onComplete()
            }

            override fun dispose() {
                this.upstream?.dispose()
            }

            /**
             * Before onSubscribe there is no upstream, so this reports false.
             */
            override fun isDisposed(): Boolean {
                return this.upstream?.isDisposed ?: false
            }
        }
    }

}
