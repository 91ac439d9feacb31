/*
 * Shared base for buttons. update sets the label text only when it is new or changed, sets the
 * enabled state every time, and then lets updateButton apply what the subclass adds. Last, update
 * registers a click listener that reports OnClick to the host. The Disposable it returns clears
 * that listener when the spec is unmounted, and buttons have no child specs.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.Button
import io.reactivex.rxjava3.disposables.Disposable

/**
 * What buttons have in common: a label, an enabled state, and clicks reported as OnClick.
 */
abstract class AbstractButtonComponent<S : AbstractButtonComponent<S, V>, V : Button>(
    identifier: String?,
    val label: CharSequence,
    val enabled: Boolean,
    viewConfiguration: ViewConfiguration,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<S, V>(
    identifier = identifier,
    viewConfiguration = viewConfiguration,
    layoutParams = layout,
    themingSelector = themingSelector
) {

    override fun update(view: V, previousSpec: S?): Disposable? {
        // Labels are compared with equals, so an equal label is not set again on a reused view.
        if (previousSpec == null || label != previousSpec.label) {
            view.setText(label)
        }
        view.isEnabled = enabled
        updateButton(view, previousSpec)
        // The listener is set again on every mount, because unmount disposed the previous one.
        view.setOnClickListener { dispatchEvent(ComponentEvent.OnClick) }
        return Disposable.fromAction { view.setOnClickListener(null) }
    }

    /** Applies what the kind of button adds. */
    protected abstract fun updateButton(view: V, previousSpec: S?)

    override fun getChildren(): Array<Component<*, *>>? = null
}
