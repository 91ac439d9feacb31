package com.solletix.core.library.reactive.bindings;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;

/**
 * Observables of a toolbar's events. The core RxBinding artifact only binds the platform
 * android.widget.Toolbar, so the AndroidX toolbar is bound here.
 */
public final class RxToolbar {
    private RxToolbar() {
    }

    /**
     * Emits the clicked view on each click of the navigation icon while subscribed. Takes the
     * toolbar's navigation click listener; disposing removes it again. Subscribe on the main thread.
     */
    public static Observable<Object> navigationItemClicks(Toolbar toolbar) {
        return Observable.create(emitter -> {
            MainThreadDisposable.verifyMainThread();
            toolbar.setNavigationOnClickListener(emitter::onNext);
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    toolbar.setNavigationOnClickListener(null);
                }
            });
        });
    }
}
