package com.solletix.core.library.reactive.helpers

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * The values of the present Optionals; empty ones are dropped.
 */
fun <T : Any> Observable<Optional<T>>.filterPresent(): Observable<T> =
    filter { it.isPresent }.map { it.get() }
