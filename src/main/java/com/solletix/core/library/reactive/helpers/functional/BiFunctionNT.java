package com.solletix.core.library.reactive.helpers.functional;

/**
 * A two-argument function that throws no checked exception.
 */
public interface BiFunctionNT<T, U, R> {
    R apply(T t, U u);
}
