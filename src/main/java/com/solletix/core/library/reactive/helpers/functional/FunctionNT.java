package com.solletix.core.library.reactive.helpers.functional;

/**
 * A function that throws no checked exception, so it can be used in plain (non-Rx) code.
 */
public interface FunctionNT<T, R> {
    R apply(T t);
}
