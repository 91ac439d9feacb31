/*
 * Describes an indeterminate small progress spinner as a leaf component with no identifier. Only
 * createSmallIndeterminate builds it, passing through the layout and theming.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A spinning progress indicator.
 */
class ProgressComponent private constructor(
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<ProgressComponent, ProgressBar>(
    identifier = null,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.PROGRESS_SMALL),
    layoutParams = layout,
    themingSelector = themingSelector
) {

    override fun update(view: ProgressBar, previousSpec: ProgressComponent?): Disposable? {
        // This is set on each update because nothing in the spec varies. No listener is attached,
        // so there is nothing to dispose and null is returned.
        view.isIndeterminate = true
        return null
    }

    /**
     * Null marks a leaf here; ComponentHostView.collectState handles null children with ?.
     */
    override fun getChildren(): Array<Component<*, *>>? = null

    companion object {
        /** A small spinner without an end. */
        @JvmStatic
        fun createSmallIndeterminate(layout: ComponentLayout, themingSelector: ((Context) -> SimpleSelector<out View>)?): ProgressComponent =
            ProgressComponent(layout, themingSelector)
    }
}
