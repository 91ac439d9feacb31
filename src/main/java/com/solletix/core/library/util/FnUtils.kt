package com.solletix.core.library.util

import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

object FnUtils {
    /** A consumer that hands only its first value on to [consumer]; later values are dropped. */
    @JvmStatic
    fun <T> once(consumer: Consumer<T>): Consumer<T> {
        val called = AtomicBoolean(false)
        return Consumer { value -> if (called.compareAndSet(false, true)) consumer.accept(value) }
    }
}
