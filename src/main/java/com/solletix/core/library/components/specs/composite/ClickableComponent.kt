package com.solletix.core.library.components.specs.composite

import android.view.View
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.specs.Component
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Makes a component clickable: a tap anywhere on its view is reported as OnClick under the
 * component's identifier. It is shown as the component itself (same view and identifier).
 */
class ClickableComponent<C : Component<*, *>>(
    val component: C
) : Component<ClickableComponent<C>, View>(
    identifier = component.identifier,
    viewConfiguration = component.viewConfiguration,
    layoutParams = component.layoutParams,
    themingSelector = component.themingSelector
) {

    override fun update(view: View, previousSpec: ClickableComponent<C>?): Disposable? {
        mountChild(component, view, previousSpec?.component)
        view.setOnClickListener { dispatchEvent(ComponentEvent.OnClick) }
        return Disposable.fromAction {
            view.setOnClickListener(null)
            view.isClickable = false
            component.unmount()
        }
    }

    override fun getChildren(): Array<Component<*, *>>? = arrayOf(component)
}
