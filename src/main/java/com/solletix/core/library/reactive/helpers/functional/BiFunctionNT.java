package com.solletix.core.library.reactive.helpers.functional;

/**
 * A functional interface whose method throws no checked exception.
 */
@FunctionalInterface
public interface BiFunctionNT<A, B, R> {
    R apply(A a, B b);
}
