/*
 * Answers the page's close call: any request body gets a success reply, and once that reply is
 * emitted a back-navigation event is pushed to listeners of webViewAdvancedExtensionEvents.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CloseWebViewAdvancedExtension : WebViewAdvancedExtension(method = CLOSE_WEB_VIEW_METHOD_NAME) {

    companion object {
        const val CLOSE_WEB_VIEW_METHOD_NAME = "dismissAppExtension"
    }

    override fun webViewAdvancedExtensionEvents(): Observable<Event> = internalEvents
    /**
     * A PublishSubject replays nothing, so listeners that subscribe late miss earlier events.
     */
    private val internalEvents = PublishSubject.create<Event>()

    override fun getResponse(s: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
        return Maybe
            .just(WebViewAdvancedExtensionResponse.Success().stringify)
            .doOnSuccess {
                // Runs on each subscription to the returned Maybe, never before one.
                internalEvents.onNext(Event.Navigation(BackRequest.INSTANCE))
            }
    }
}
