package com.solletix.core.library.reactive.helpers.functional;

/**
 * A consumer that throws no checked exception.
 */
public interface ConsumerNT<T> {
    void accept(T t);
}
