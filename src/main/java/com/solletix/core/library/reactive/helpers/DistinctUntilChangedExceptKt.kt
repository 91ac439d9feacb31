/*
 * Applies DistinctUntilChangedExcept to this Observable via lift, taking the key function and the
 * force-emit predicate.
 */
package com.solletix.core.library.reactive.helpers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

fun <T, K> Observable<T>.distinctUntilChangedExcept(keySelector: Function<in T, out K>, emitAnyway: Function<in T, out Boolean>) : Observable<T> {
    return lift(DistinctUntilChangedExcept(keySelector, emitAnyway))
}
