/*
 * Wraps a possibly-null value so callers can test, transform and unwrap it in chained calls, using
 * RxJava functional interfaces for most callbacks and a plain Kotlin lambda for map. The
 * constructor is private, so values come from the companion factories. Those factories route every
 * null to one shared empty instance.
 */
package com.solletix.core.util

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.functions.Supplier

class Optional<T : Any> {
    private val value: T?

    private constructor(value: T?) {
        this.value = value
    }

    val valueOrNull: T?
        get() = value

    fun get(): T {
        return value ?: throw NoSuchElementException("No value present")
    }

    val isPresent: Boolean
        get() = value != null
    val isNotPresent: Boolean
        get() = !isPresent

    fun ifPresent(transform: Consumer<T>) {
        if (isPresent) {
            transform.accept(get())
        }
    }

    @Throws(Throwable::class)
    fun filter(predicate: Predicate<in T>): Optional<T> {
        return if (value != null) {
            // A passing predicate returns this same instance rather than a new wrapper.
            if (predicate.test(value)) this else empty<T>()
        } else {
            this
        }
    }

    fun <U : Any> map(mapper: (T) -> U?): Optional<U> {
        return if (isPresent) {
            // A mapper that returns null gives an empty result; for example, map { null } on
            // Optional.of(1) is empty.
            ofNullable(mapper(get()))
        } else {
            empty()
        }
    }

    @Throws(Throwable::class)
    fun <U : Any> flatMap(mapper: Function<in T, Optional<U>>): Optional<U> {
        return value?.let { mapper.apply(it) } ?: empty()
    }

    fun orElse(other: T): T {
        return value ?: other
    }

    @Throws(Throwable::class)
    fun orElseGet(other: Supplier<out T>): T {
        return value ?: other.get()
    }

    @Throws(Throwable::class)
    fun <X : Throwable?> orElseThrow(exceptionSupplier: Supplier<out X>): T {
        if (value != null) {
            return value
        } else {
            throw exceptionSupplier.get()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is Optional<*>) {
            // Equality compares only the wrapped values with ==, so Optional.of(1) equals another
            // Optional.of(1), and any two empties are equal.
            false
        } else value == other.value
    }

    override fun hashCode(): Int {
        // An empty optional hashes to 0, matching the equality rule for empties.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return if (value != null) {
            String.format("Optional[%s]", value)
        } else {
            "Optional.empty"
        }
    }

    companion object {
        @JvmStatic
        fun <T : Any> empty(): Optional<T> {
            // The unchecked cast only relabels the shared empty instance, which holds no value of
            // any type.
            return EMPTY as Optional<T>
        }

        @JvmStatic
        fun <T : Any> of(value: T): Optional<T> {
            return Optional<T>(value)
        }

        @JvmStatic
        fun <T : Any> ofNullable(value: T?): Optional<T> {
            return if (value == null) empty<T>() else of(value)
        }

        private val EMPTY: Optional<*> = Optional<Any>(null)
    }
}
