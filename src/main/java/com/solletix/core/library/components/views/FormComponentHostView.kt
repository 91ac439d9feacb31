package com.solletix.core.library.components.views

import com.solletix.core.library.components.ComponentEvent
import io.reactivex.rxjava3.core.Observable

/**
 * A view that shows a component tree of type [C] and reports what happens on its components,
 * looked up by their identifiers.
 */
interface FormComponentHostView<C> : ComponentHostViewEvents {
    /** The component tree shown now; null before the first one is set. */
    fun component(): C?

    fun <E : ComponentEvent> events(identifier: String, type: Class<E>, includeCurrentState: Boolean): Observable<E> =
        events(includeCurrentState)
            .filter { it.first == identifier && type.isInstance(it.second) }
            .map { type.cast(it.second)!! }

    fun clicksForComponent(identifier: String): Observable<Any> =
        events(identifier, ComponentEvent.OnClick::class.java, false).map { it as Any }

    /** Values are Any? as the components give them; a null value (an empty field) is left out. */
    fun valueChanges(includeCurrentState: Boolean, identifier: String): Observable<Any> =
        events(identifier, ComponentEvent.OnValueChange::class.java, includeCurrentState)
            .filter { it.value != null }
            .map { it.value!! }

    fun focusChanges(identifier: String): Observable<Boolean> =
        events(identifier, ComponentEvent.OnFocusChange::class.java, false).map { it.hasFocus }
}
