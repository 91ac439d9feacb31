package com.solletix.core.viewmodels.checkout

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The text toolbar above the web checkout: its title, and a reload action that loads the
 * checkout page again.
 */
class WebCheckoutToolbarViewModel(private val resources: Resources) {

    private val reloadClicks = PublishSubject.create<Any>()

    /** The toolbar's title. */
    fun getTitle(): Observable<String> = Observable.just(resources.getString(R.string.web_checkout_title))

    /** The reload action's label. */
    fun getReloadText(): Observable<String> = Observable.just(resources.getString(R.string.web_checkout_reload))

    /** Called by the toolbar when its reload action is tapped. */
    fun onReloadClicked() {
        reloadClicks.onNext(Unit)
    }

    /** Emits each time the reload action is tapped. */
    fun onReload(): Observable<Any> = reloadClicks

    class Factory(private val resources: Resources) {
        fun create(): WebCheckoutToolbarViewModel = WebCheckoutToolbarViewModel(resources)
    }
}
