/*
 * Passes an item downstream only when its key differs from the previous one or emitAnyway accepts
 * it. Errors, completion and subscription pass straight through.
 */
package com.solletix.core.library.reactive.helpers

import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function

class DistinctUntilChangedExcept<T, K>(private val keySelector: Function<in T, out K>, private val emitAnyway: Function<in T, out Boolean>) : ObservableOperator<T, T> {
    override fun apply(observer: Observer<in T>): Observer<in T> {
        return object : Observer<T> {
            /**
             * hasValue lets the first item through even when its key is null.
             */
            var last: K? = null
            var hasValue = false

            override fun onNext(t: T) {
                val lastState = last
                val new = keySelector.apply(t)
                // The key is stored before the check, so even a suppressed or forced item becomes
                // the new comparison base.
                last = new
                if (hasValue) {

                    // Emits if emitAnyway holds or the keys differ by equals. For example, keys 1,
                    // 1, 2 emit only items one and three.
                    if (emitAnyway.apply(t) || (lastState != new && (new == null || new != lastState))) {
                        observer.onNext(t)
                    }

                } else {
                    hasValue = true
                    observer.onNext(t)
                }
            }

            override fun onError(e: Throwable) {
                observer.onError(e)
            }

            override fun onComplete() {
                observer.onComplete()
            }

            override fun onSubscribe(d: Disposable) {
                observer.onSubscribe(d)
            }

        }
    }
}
