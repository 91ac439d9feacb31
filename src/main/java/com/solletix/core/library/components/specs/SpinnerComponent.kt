/*
 * Describes a titled option picker backed by the Spinner widget, with an optional validation
 * error. update pushes the title and options only when they differ from the previous spec, marks
 * the error state, and installs a selection listener that dispatches OnValueChange with the chosen
 * option's key. currentStateInEvents reads the selected key back from the mounted view.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.Spinner
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A titled choice of one option; choosing one reports the option's key as the value.
 */
class SpinnerComponent private constructor(
    identifier: String?,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?,
    val title: String,
    val options: Array<Spinner.SpinnerOption>,
    val error: ValidationError?
) : Component<SpinnerComponent, Spinner>(
    identifier = identifier,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.SPINNER),
    layoutParams = layout,
    themingSelector = themingSelector
) {

    override fun update(view: Spinner, previousSpec: SpinnerComponent?): Disposable? {
        if (previousSpec == null || title != previousSpec.title) {
            view.setTitle(title)
        }
        // contentEquals compares the arrays element by element with equals instead of by identity.
        // A new array holding equal options therefore does not reset the widget.
        if (previousSpec == null || !options.contentEquals(previousSpec.options)) {
            view.setOptions(options)
        }
        // Only the presence of an error is shown; the error's content is not used here.
        view.setHasError(error != null)
        // The value sent is the option's key, not its label or position.
        val listener: (Spinner.SpinnerOption) -> Unit = { dispatchEvent(ComponentEvent.OnValueChange(it.key)) }
        view.onOptionSelected = listener
        return Disposable.fromAction {
            // The listener is cleared only if it is still the one set here. If a later update has
            // already installed its own listener, disposing this one must not remove it.
            if (view.onOptionSelected === listener) {
                view.onOptionSelected = null
            }
        }
    }

    /**
     * With no mounted view, null is returned and nothing is reported. A mounted spinner with
     * nothing selected reports OnValueChange(null).
     */
    override fun currentStateInEvents(): Array<ComponentEvent>? =
        currentMountedView()?.let { arrayOf(ComponentEvent.OnValueChange(it.selectedOption?.key)) }

    override fun getChildren(): Array<Component<*, *>>? = null

    companion object {
        @JvmStatic
        fun create(
            id: String?,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)?,
            title: String,
            options: Array<Spinner.SpinnerOption>,
            error: ValidationError?
        ): SpinnerComponent = SpinnerComponent(id, layout, themingSelector, title, options, error)
    }
}
