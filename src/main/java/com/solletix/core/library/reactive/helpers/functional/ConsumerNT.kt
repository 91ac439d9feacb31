package com.solletix.core.library.reactive.helpers.functional

/**
 * A consumer that throws no checked exception. It is only handed values that are present.
 */
fun interface ConsumerNT<T : Any> {
    fun accept(t: T)
}
