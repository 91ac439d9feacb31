package com.solletix.core.library.reactive.helpers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Shows the placeholder's items until the source emits its first item; from then on only the
 * source's items pass.
 */
public class Placeholder<T> implements ObservableTransformer<T, T> {
    private final Observable<T> placeholder;

    public Placeholder(Observable<T> placeholder) {
        this.placeholder = placeholder;
    }

    public static <T> Placeholder<T> create(Observable<T> placeholder) {
        return new Placeholder<>(placeholder);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.publish(shared -> Observable.merge(placeholder.takeUntil(shared), shared));
    }
}
