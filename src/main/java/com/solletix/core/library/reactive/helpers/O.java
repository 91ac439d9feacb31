package com.solletix.core.library.reactive.helpers;

import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Small operators on observables.
 */
public final class O {
    private O() {
    }

    /**
     * Maps the first item of the source and emits it if the predicate accepts it; otherwise
     * completes empty.
     */
    public static <T, R> Maybe<R> firstOrComplete(Observable<T> source, Function<T, R> mapper, Predicate<R> predicate) {
        return source.firstElement().lift(new FirstOrComplete<>(mapper, predicate));
    }

    /**
     * The source's items wrapped in Optional, with an empty Optional shown until the first one.
     */
    public static <T> Observable<Optional<T>> optionalWithEmptyPlaceholder(Observable<T> source) {
        return source.map(Optional::of).compose(new Placeholder<>(Observable.just(Optional.empty())));
    }

    /**
     * Switches to the mapper's stream for each present value; an empty value stops the current
     * stream and emits nothing until the next present one.
     */
    public static <T, R> Observable<R> switchMapPresent(Observable<? extends Optional<? extends T>> source,
                                                        Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return source.switchMap(optional -> optional.isPresent()
                ? Observable.<R>wrap(narrow(mapper.apply(optional.get())))
                : Observable.<R>empty());
    }

    /**
     * The present values of the source, unwrapped; empty values are dropped.
     */
    public static <T> Observable<T> filterPresent(Observable<? extends Optional<? extends T>> source) {
        return source.filter(Optional::isPresent).map(optional -> (T) optional.get());
    }

    @SuppressWarnings("unchecked")
    private static <R> ObservableSource<R> narrow(ObservableSource<? extends R> source) {
        return (ObservableSource<R>) source;
    }
}
