package com.solletix.core.viewmodels.accounts

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.forms.FormComponent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.reflect.Proxy

/** A component host whose events the test sends: typed values and taps. */
class AccountFormTestHost<C> : FormComponentHostView<C> {
    private val events = PublishSubject.create<Pair<String, ComponentEvent>>()

    override fun component(): C = throw UnsupportedOperationException()

    override fun events(includeCurrentState: Boolean): Observable<Pair<String, ComponentEvent>> = events

    fun type(key: String, value: Any) = events.onNext(key to ComponentEvent.OnValueChange(value))

    fun tap(id: String = FormComponent.submitButtonId) = events.onNext(id to ComponentEvent.OnClick)
}

/** An analytics tracker that records the names of the events it is told. */
fun recordingTracker(into: MutableList<String>): AnalyticsTracker =
    Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, _ ->
        into += method.name
        null
    } as AnalyticsTracker

/** The components of a tree, depth first. */
fun Component<*, *>.flatten(): List<Component<*, *>> =
    listOf(this) + (getChildren()?.flatMap { it.flatten() } ?: emptyList())
