package com.solletix.core.library.components.views

import com.solletix.core.library.components.ComponentEvent
import io.reactivex.rxjava3.core.Observable

/**
 * The events of the components mounted in a host, each tagged with the identifier of the
 * component it came from.
 */
interface ComponentHostViewEvents {
    /**
     * With [includeCurrentState], the current state of every component (its value, for example) is
     * emitted first, then the events as they happen.
     */
    fun events(includeCurrentState: Boolean): Observable<Pair<String, ComponentEvent>>
}
