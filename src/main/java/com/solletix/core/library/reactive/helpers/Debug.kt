/*
 * Wraps an Observable so that each subscription prints its subscribe, every notification and its
 * dispose, tagged with name and a per-subscription UUID.
 */
package com.solletix.core.library.reactive.helpers

import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import java.util.Arrays
import java.util.UUID

/**
 * Debugging helper to see what is happening when subscribing / receiving items in Observables
 */
class Debug<T>(internal val name: String) : ObservableTransformer<T, T> {

    override fun apply(tObservable: Observable<T>): Observable<T> {
        // defer runs once per subscriber, giving each subscription its own UUID so that
        // interleaved logs can be told apart.
        return Observable.defer {
            val subscriberUUID = UUID.randomUUID().toString()

            tObservable.doOnEach { event ->
                event.error?.printStackTrace()

                println(name + " (" + subscriberUUID + ") : " + event + " " + extraInfo(event))
            }.doOnSubscribe { println(name + " (" + subscriberUUID + ") was subscribed") }
                .doOnDispose { println(name + " (" + subscriberUUID + ") was unSubscribed") }
        }
    }

    /**
     * Prints the contents of IntArray and FloatArray values, whose toString shows no elements.
     * Other values, and events without a value, give an empty string.
     */
    internal fun extraInfo(event: Notification<in T>): String {
        val value = event.value
        return when  {
            value is IntArray -> {
                Arrays.toString(value)
            }

            value is FloatArray -> {
                Arrays.toString(value)
            }

            else -> ""
        }
    }

}
