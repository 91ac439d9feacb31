package com.solletix.core.library.room.daos.mocks

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A Completable that completes as soon as it is subscribed to.
 */
class TestCompletable : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        observer.onSubscribe(Disposable.empty())
        observer.onComplete()
    }
}
