package com.solletix.core.viewmodels.helpers.navigationrequests

import io.reactivex.rxjava3.core.Observable

/**
 * Asks the host to show a loading state until [content] yields the request to carry out.
 */
class LoadingRequest(val content: Content) : NavigationRequest {

    sealed class Content {
        /** The request the loading ends in. */
        abstract val request: Observable<NavigationRequest>

        /** A request that is already known; the loading ends at once with it. */
        class Wrapped(val navigationRequest: NavigationRequest) : Content() {
            override val request: Observable<NavigationRequest>
                get() = Observable.just(navigationRequest)
        }
    }
}
