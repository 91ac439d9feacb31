/*
 * An operator for Observable.lift that wraps each item in an android.util.Pair of a running count
 * and the item; subscription, error and completion pass through unchanged.
 */
package com.solletix.core.library.reactive.helpers;

import android.util.Pair;

import io.reactivex.rxjava3.core.ObservableOperator;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Pairs each item with its position in the stream: the first item gets index 0. Each
 * subscription counts from 0 again.
 */
public class WithIndex<T> implements ObservableOperator<Pair<Integer, T>, T> {

    @Override
    public Observer<? super T> apply(Observer<? super Pair<Integer, T>> downstream) {
        return new Observer<T>() {
            // Held by the observer made for each subscriber, so every subscription has its own
            // count.
            private int index = 0;

            @Override
            public void onSubscribe(Disposable d) {
                downstream.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                // Post-increment: items a, b give (0, a), then (1, b).
                downstream.onNext(new Pair<>(index++, t));
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        };
    }
}
