package com.solletix.core.library.reactive.helpers.functional;

/**
 * A two-argument function that throws no checked exception.
 */
public interface BiFunctionNT<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
