package com.solletix.core.library.reactive.helpers.functional;

/**
 * A functional interface whose method throws no checked exception.
 */
@FunctionalInterface
public interface FunctionNT<T, R> {
    R apply(T t);
}
