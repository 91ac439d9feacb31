/*
 * Defines a form switch whose checked state is seeded from the spec and reset when the switch
 * becomes interactive, and otherwise left as the user set it. The parent component calls update
 * with the previous spec, or null on first mount. update writes the checked, interactive and
 * accessibility state and then calls bind, which attaches a checked-change listener that turns
 * each change into an OnValueChange event. bind returns a disposable that detaches that listener.
 * currentStateInEvents and toggle both read the mounted view, so they return a null value or false
 * when nothing is mounted.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import android.widget.CompoundButton

import com.solletix.core.R
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.forms.FormFieldComponent
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.Switch

import io.reactivex.rxjava3.disposables.Disposable

class SwitchComponent private constructor(
        identifier: String,
        layoutParams: ComponentLayout,
        themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
        private val initialValue: Boolean,
        private val interactive: Boolean,
        private val contentDescriptionLabel: CharSequence? = null)
    : Component<SwitchComponent, Switch>(
        identifier = identifier,
        viewConfiguration = ViewConfiguration(
                viewClass = ComponentViewClass.SWITCH,
                themingSelectorResolver = { context: Context -> Selector.Builder.sel().c(context, R.string.theme_identifier_class_switch).build() }
        ),
        layoutParams = layoutParams,
        themingSelector = themingSelector), FormFieldComponent<SwitchComponent, Switch, Boolean> {

    // A non-interactive switch is always shown unchecked. initialValue is written only on first
    // mount or when the previous spec was non-interactive. Any other update keeps whatever checked
    // state the view already has, so a user's toggle survives updates.
    override fun update(view: Switch, previousSpec: SwitchComponent?): Disposable {
        // Uncheck if not interactive.
        if (!this.interactive) { view.isChecked = false } else {
            // If is new.
            if (previousSpec == null) {
                // The content description is written only on the first update, and only when the
                // switch is interactive.
                view.contentDescription = contentDescriptionLabel
                view.isChecked = initialValue
                // If previously not interactive.
            } else if (!previousSpec.interactive) { view.isChecked = initialValue }
        }
        // Set interactive state.
        view.setInteractive(this.interactive)
        // The listener is attached only after the checked state above is written, so those
        // programmatic changes are not reported by this update's listener.
        return bind(view)
    }

    private fun bind(view: Switch): Disposable {
        // Each reported change carries the new checked value as an OnValueChange event through the
        // component's event dispatch.
        val listener = CompoundButton.OnCheckedChangeListener { _, value -> dispatchEvent(ComponentEvent.OnValueChange(value)) }
        view.addOnCheckedChangeListener(listener)
        view.id = R.id.terms_and_conditions_toggle
        // The returned disposable removes exactly the listener added here, so listeners from
        // earlier updates do not pile up once they are disposed.
        return Disposable.fromAction {
            view.removeOnCheckedChangeListener(listener)
        }
    }

    // Reports the live checked state, not initialValue. When no view is mounted it still returns
    // one event, with a null value.
    public override fun currentStateInEvents(): Array<ComponentEvent> {
        val view = this.currentMountedView()
        return if (view != null) {
            arrayOf(ComponentEvent.OnValueChange(view.isChecked))
        } else arrayOf(ComponentEvent.OnValueChange(null))
    }

    companion object {
        @JvmStatic
        fun create(identifier: String,
                   themingSelector: ((Context) -> SimpleSelector<out View>)? = null,
                   initialValue: Boolean? = null,
                   interactive: Boolean? = null,
                   contentDescriptionLabel: CharSequence? = null): SwitchComponent {
            // Switches always wrap their content in both directions.
            val layout = ComponentLayout.b()
                    .setWidthWrapContent()
                    .setHeightWrapContent()
                    .build()
            // A missing initialValue means unchecked and a missing interactive flag means
            // interactive. For example, create("id") yields an unchecked switch the user can
            // toggle.
            val initialValueOrDefault = initialValue ?: false
            val interactiveOrDefault = interactive ?: true
            return SwitchComponent(identifier, layout, themingSelector, initialValueOrDefault, interactiveOrDefault, contentDescriptionLabel)
        }
    }

    /**
     * Toggles current state and return next value
     */
    fun toggle(): Boolean {
        // With no mounted view there is nothing to flip, so this returns false without changing
        // any state.
        val support = currentMountedView() ?: return false

        val isChecked = !support.isChecked
        support.isChecked = isChecked
        return isChecked
    }

    // A switch has no child components.
    override fun getChildren(): Array<Component<*, *>>? {
        return null
    }
}
