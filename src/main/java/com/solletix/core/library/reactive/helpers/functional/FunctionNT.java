package com.solletix.core.library.reactive.helpers.functional;

/**
 * A function that throws no checked exception.
 */
public interface FunctionNT<T, R> {
    R apply(T t);
}
