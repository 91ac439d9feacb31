package com.solletix.core.library.reactive.helpers

import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Pairs each item with the one before it: (previous, current). The first item's previous is null.
 */
class WithPrevious<T : Any> : ObservableOperator<Pair<T?, T>, T> {
    override fun apply(observer: Observer<in Pair<T?, T>>): Observer<in T> = object : Observer<T> {
        private var previous: T? = null

        override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

        override fun onNext(t: T) {
            val pair = Pair(previous, t)
            previous = t
            observer.onNext(pair)
        }

        override fun onError(e: Throwable) = observer.onError(e)

        override fun onComplete() = observer.onComplete()
    }
}
