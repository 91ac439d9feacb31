package com.solletix.core.library.components.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.specs.Component
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Hosts one component tree. A new tree of the same view class is mounted on the view already
 * shown, with the previous tree, so only what differs changes; otherwise a new view replaces it.
 */
open class ComponentHostView<C : Component<*, *>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), FormComponentHostView<C> {

    private val eventSubject = PublishSubject.create<Pair<String, ComponentEvent>>()
    private var current: C? = null

    private val listener = Component.EventListener { identifier, event ->
        // Events of components without an identifier can't be asked for, so they are not sent.
        if (identifier != null) {
            eventSubject.onNext(Pair(identifier, event))
        }
        identifier != null
    }

    /** Null while no component has been set (a screen binds before its first tree arrives). */
    override fun component(): C? = current

    fun setComponent(component: C) {
        val previous = current
        val shownView = if (childCount > 0) getChildAt(0) else null
        val view = if (previous != null && shownView != null &&
            previous.viewConfiguration.viewClass == component.viewConfiguration.viewClass) {
            shownView
        } else {
            previous?.unmount()
            removeAllViews()
            component.createView(context).also { addView(it) }
        }
        val reused = view === shownView
        component.mount(view, if (reused) previous else null, listener)
        current = component
    }

    override fun events(includeCurrentState: Boolean): Observable<Pair<String, ComponentEvent>> {
        if (!includeCurrentState) {
            return eventSubject
        }
        return Observable.defer {
            val state = ArrayList<Pair<String, ComponentEvent>>()
            current?.let { collectState(it, state) }
            Observable.fromIterable(state).concatWith(eventSubject)
        }
    }

    private fun collectState(component: Component<*, *>, into: MutableList<Pair<String, ComponentEvent>>) {
        val identifier = component.identifier
        if (identifier != null) {
            component.stateInEvents()?.forEach { into.add(Pair(identifier, it)) }
        }
        component.getChildren()?.forEach { collectState(it, into) }
    }
}
