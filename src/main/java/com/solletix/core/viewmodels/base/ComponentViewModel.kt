package com.solletix.core.viewmodels.base

import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * A view model whose screen is drawn from a component tree; it can ask for a component to take
 * the focus (by its id).
 */
interface ComponentViewModel<C> {
    fun component(): Observable<C>

    fun focusRequests(): Observable<Optional<String>>
}
