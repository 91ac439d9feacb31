/*
 * Maps the value of a Maybe and keeps it only when the predicate accepts the mapped result;
 * otherwise the Maybe completes empty. Subscription, errors and empty completion pass through
 * unchanged.
 */
package com.solletix.core.library.reactive.helpers

import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeOperator
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class FirstOrComplete<R, T>(val mapper: Function<T, R>,
                            val predicate: Predicate<R>) : MaybeOperator<R, T> {
    override fun apply(observer: MaybeObserver<in R>): MaybeObserver<in T> {
        return object : MaybeObserver<T> {
            override fun onSubscribe(d: Disposable) {
                observer.onSubscribe(d)
            }

            override fun onSuccess(t: T) {
                // Exceptions from mapper or predicate are delivered to onError.
                val value: R
                val accepted: Boolean
                try {
                    value = mapper.apply(t)
                    accepted = predicate.test(value)
                } catch (e: Throwable) {
                    // throwIfFatal rethrows fatal errors such as VirtualMachineError and
                    // LinkageError rather than passing them downstream.
                    Exceptions.throwIfFatal(e)
                    observer.onError(e)
                    // Returning here keeps a failed map from also signalling success or
                    // completion.
                    return
                }
                // For example, with mapper as length and predicate as greater than 3, "apple" maps
                // to 5 and succeeds, while "fig" maps to 3 and completes empty.
                if (accepted) {
                    observer.onSuccess(value)
                } else {
                    observer.onComplete()
                }
            }

            override fun onError(e: Throwable) {
                observer.onError(e)
            }

            override fun onComplete() {
                observer.onComplete()
            }

        }
    }

}
