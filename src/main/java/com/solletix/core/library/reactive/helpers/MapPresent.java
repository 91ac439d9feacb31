/*
 * Used through Observable.lift on a stream of Optionals. Each present value goes through the
 * mapper and is wrapped again with ofNullable, so a mapper that returns null gives an empty
 * Optional rather than an error.
 */
package com.solletix.core.library.reactive.helpers;

import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.ObservableOperator;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the value of each present Optional; empty ones pass on empty.
 */
public class MapPresent<T, R> implements ObservableOperator<Optional<R>, Optional<T>> {
    private final Function<T, R> mapper;

    public MapPresent(Function<T, R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public Observer<? super Optional<T>> apply(Observer<? super Optional<R>> downstream) {
        return new Observer<Optional<T>>() {
            // Kept from onSubscribe so a mapper that throws can cancel the source.
            private Disposable upstream;

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                downstream.onSubscribe(d);
            }

            @Override
            public void onNext(Optional<T> value) {
                Optional<R> mapped;
                try {
                    // Example: present 3 with x -> x * 2 gives present 6; an empty input gives
                    // empty and the mapper is not called.
                    mapped = value.isPresent() ? Optional.ofNullable(mapper.apply(value.get())) : Optional.empty();
                } catch (Throwable e) {
                    upstream.dispose();
                    downstream.onError(e);
                    // Returns at once so that no item is sent after the error.
                    return;
                }
                downstream.onNext(mapped);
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
