/*
 * Keeps an editable one-line field in step with its spec. update applies the one-time settings
 * only to a view that is new to this class. It changes value, hint and enabled only when they
 * differ from the previous spec. Then bind attaches the text, focus and editor-action listeners,
 * which forward to dispatchEvent. The Disposable it returns removes all three on unmount.
 * currentStateInEvents reads the live text, so hosts get what is typed even when the spec's value
 * lags behind.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A one-line text field showing [value], with a hint. Typing reports OnValueChange(String), focus
 * OnFocusChange, the keyboard's action key (Done) OnEditorAction.
 */
class EditTextComponent(
    id: String?,
    val value: String,
    val hint: String,
    val enabled: Boolean,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<EditTextComponent, AppCompatEditText>(
    identifier = id,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.EDIT_TEXT),
    layoutParams = layout,
    themingSelector = themingSelector
) {

    override fun update(view: AppCompatEditText, previousSpec: EditTextComponent?): Disposable? {
        // A view passed on by another EditTextComponent keeps these settings. A previous spec of
        // another class arrives here as null, so its view is set up again.
        if (previousSpec == null) {
            view.setSingleLine(true)
            view.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        // The text is set when new, or when the spec's value changed and differs from what is
        // shown, so what the user types is not reset (nor the cursor moved) by the echo.
        if (previousSpec == null || (value != previousSpec.value && value != view.text?.toString())) {
            view.setText(value)
            // The cursor goes to the end of the new text, so the value "abc" puts it at 3.
            view.setSelection(view.text?.length ?: 0)
        }
        if (previousSpec == null || hint != previousSpec.hint) {
            view.hint = hint
        }
        if (previousSpec == null || enabled != previousSpec.enabled) {
            view.isEnabled = enabled
        }
        // mount unmounts the previous spec before calling update, so its listeners are gone before
        // these are added. The setText above also ran without a watcher, so it sends no event.
        return bind(view)
    }

    private fun bind(editText: AppCompatEditText): Disposable {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field is sent here as "", whereas currentStateInEvents reports it as
                // null.
                dispatchEvent(ComponentEvent.OnValueChange(s.toString()))
            }
        }
        editText.addTextChangedListener(textWatcher)
        editText.setOnFocusChangeListener { _, hasFocus ->
            dispatchEvent(ComponentEvent.OnFocusChange(hasFocus))
        }
        // The host's result is the listener's result. Returning true marks the action as consumed,
        // so the keyboard's default handling is skipped.
        editText.setOnEditorActionListener { view, actionId, event ->
            dispatchEvent(ComponentEvent.OnEditorAction(TextViewEditorActionEvent(view, actionId, event)))
        }
        return Disposable.fromAction {
            editText.removeTextChangedListener(textWatcher)
            editText.onFocusChangeListener = null
            editText.setOnEditorActionListener(null)
        }
    }

    /** The text shown; an empty field is reported as null. */
    public override fun currentStateInEvents(): Array<ComponentEvent>? {
        // This returns null when the spec is not mounted.
        val text = currentMountedView()?.text ?: return null
        return arrayOf(ComponentEvent.OnValueChange(if (text.isEmpty()) null else text.toString()))
    }

    override fun getChildren(): Array<Component<*, *>>? = null
}
