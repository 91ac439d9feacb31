/*
 * Defines a text form field backed by a TextInputLayout. On first mount, update does one-time
 * setup: it marks the view as a theming leaf, adds the password toggle and removes horizontal
 * padding for password types, applies the optional view id and resets the cursor drawable. On
 * every update it re-applies hint, error, helper, enabled state and input type, each only when it
 * differs from the previous spec. bind then attaches text, focus and editor-action listeners that
 * forward to dispatchEvent, and returns a disposable that removes them. currentStateInEvents reads
 * the live text, turning empty text into a null value.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.solletix.core.R
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.forms.FormFieldComponent
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.TextInputLayout
import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent

import io.reactivex.rxjava3.disposables.Disposable

import org.apache.commons.lang3.StringUtils

class TextInputComponent private constructor(identifier: String?,
                                             val hint: String,
                                             val inputType: Int,
                                             val error: ValidationError? = null,
                                             private val helper: String?,
                                             layoutParams: ComponentLayout,
                                             themingSelector: (Context) -> SimpleSelector<out View>,
                                             val enabled: Boolean,
                                             val viewId: Int?): Component<TextInputComponent, TextInputLayout>(
        identifier = identifier,
        viewConfiguration = ViewConfiguration(
                viewClass = ComponentViewClass.TEXT_INPUT,
                themingSelectorResolver = { c: Context ->
                    Selector.Builder.sel()
                            .c(c, R.string.theme_identifier_class_list_item_label, R.string.theme_identifier_class_text_input_layout)
                            .build()
                }
        ),
        layoutParams = layoutParams,
        themingSelector = themingSelector), FormFieldComponent<TextInputComponent, TextInputLayout, String> {

    // Every property below is compared with previousSpec using equality, so rebuilding a spec with
    // the same values leaves the view untouched.
    override fun update(view: TextInputLayout, previousSpec: TextInputComponent?) : Disposable? {
        // Only update views when needed

        if (previousSpec == null) {
            // Mark this view as a theming leaf
            ThemingUtils.setIsThemingLeaf(view, true)
            // The input type is split into its class and variation bits. For example,
            // TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD gives class TEXT and variation
            // PASSWORD, which matches the first condition. TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // matches neither condition. This check runs only on first mount, so a later change to
            // a password type does not add the toggle.
            val type = inputType and InputType.TYPE_MASK_CLASS
            val variation = inputType and InputType.TYPE_MASK_VARIATION
            if ((type == InputType.TYPE_CLASS_TEXT && variation == InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    || (type == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                // Password visibility toggle
                view.endIconMode = 1

                // Remove horizontal padding of the input field
                view.editText?.let {
                    // Only the left and right padding is zeroed. Top and bottom padding are kept.
                    it.setPadding(0, it.paddingTop, 0, it.paddingBottom)
                }
            }
            // The id goes on the inner edit text, not on the layout itself.
            viewId?.let {
                view.editText?.id = it
            }
            // The cursor drawable is reset through reflection on a TextView field. Any exception,
            // such as the field being absent, is swallowed so the rest of update still runs.
            try {
                // Reset the cursor drawable resource
                val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                f.isAccessible = true
                f.set(view.editText, 0)
            } catch (ignored: Exception) {
                // ignored
            }
        }

        if (previousSpec == null || hint != previousSpec.hint) { view.hint = hint }

        // Any error marks the field as errored, but only a server-side validation error supplies
        // visible text. Any other error, and no error at all, sets the text to empty.
        if (previousSpec == null || error != previousSpec.error) {
            view.setHasError(error != null)
            if (error != null && error is ValidationError.ServerSideValidationError) {
                view.setErrorText(error.completeMessage())
            } else {
                view.setErrorText("")
            }
        }

        if (previousSpec == null || helper != previousSpec.helper) { view.setHelper(helper) }

        // Hint animation is switched on or off together with the enabled state.
        if (previousSpec == null || enabled != previousSpec.enabled) {
            view.isEnabled = enabled
            view.setHintAnimationEnabled(enabled)
        }

        // Only the edit text's input type is updated here. The password toggle and padding from
        // first mount are not revisited.
        if (previousSpec == null || inputType != previousSpec.inputType) {
            view.editText?.inputType = inputType
        }

        return bind(view)
    }

    private fun bind(inputLayout: TextInputLayout): Disposable? {
        // Without an inner edit text no listeners are attached, and null is returned in place of a
        // disposable.
        val editText = inputLayout.editText ?: return null

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The full current text is dispatched on every change, so each keystroke produces one
            // OnValueChange event.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dispatchEvent(ComponentEvent.OnValueChange(s.toString()))
            }
        }

        editText.addTextChangedListener(textWatcher)

        // Unlike the text watcher, which is added alongside others, the focus and editor-action
        // listeners replace whatever was set before.
        editText.setOnFocusChangeListener { _, hasFocus ->
            dispatchEvent(ComponentEvent.OnFocusChange(hasFocus))
        }

        // The lambda's Boolean result is what dispatchEvent returns, and that value tells the edit
        // text whether the editor action was handled.
        editText.setOnEditorActionListener { view, i, event ->
            val editorActionEvent = TextViewEditorActionEvent(view, i, event)
            dispatchEvent(ComponentEvent.OnEditorAction(editorActionEvent))
        }

        // Disposal clears all three listeners, setting the focus and editor-action slots back to
        // null.
        return Disposable.fromAction {
            editText.removeTextChangedListener(textWatcher)
            editText.onFocusChangeListener = null
            editText.setOnEditorActionListener(null)
        }
    }

    companion object {
        /**
         * The field is always enabled here, and a non-null id is required.
         */
        fun createWithId(identifier: String?, hint: String,
                   inputType: Int,
                   error: ValidationError? = null,
                   helper: String?,
                   layoutParams: ComponentLayout,
                   themingSelector: (Context) -> SimpleSelector<out View>,
                   viewId: Int): TextInputComponent {
            return TextInputComponent(identifier, hint, inputType,  error, helper, layoutParams, themingSelector, true, viewId)
        }
        /**
         * Same as the overload above, but with an explicit enabled flag and an id that may be
         * null.
         */
        fun createWithId(identifier: String?, hint: String,
                         inputType: Int,
                         error: ValidationError? = null,
                         helper: String?,
                         layoutParams: ComponentLayout,
                         themingSelector: (Context) -> SimpleSelector<out View>,
                         enabled: Boolean,
                         viewId: Int?): TextInputComponent {
            return TextInputComponent(identifier, hint, inputType,  error, helper, layoutParams, themingSelector, enabled, viewId)
        }

        /**
         * The field is enabled and no view id is applied.
         */
        fun create(identifier: String?, hint: String,
                   inputType: Int,
                   error: ValidationError? = null,
                   helper: String?,
                   layoutParams: ComponentLayout,
                   themingSelector: (Context) -> SimpleSelector<out View>): TextInputComponent {
            return TextInputComponent(identifier, hint, inputType, error, helper, layoutParams, themingSelector, true, null)
        }

        /**
         * Delegates with no validation error.
         */
        fun create(identifier: String?,
                hint : String,
                inputType: Int,
                helper: String?,
                layoutParams: ComponentLayout,
                themingSelector: (Context) -> SimpleSelector<out View>): TextInputComponent {
            return create(identifier, hint, inputType, null, helper, layoutParams, themingSelector)
        }
    }

    // Empty text is reported as a null value. If no view is mounted, or the view has no edit text,
    // this returns null instead of an event array.
    override fun currentStateInEvents(): Array<ComponentEvent>? {
        // return the current editText value
        val editText = this.currentMountedView()?.editText
        if (editText != null) {
            return if (!StringUtils.isEmpty(editText.text)) {
                arrayOf(ComponentEvent.OnValueChange(editText.text.toString()))
            } else {
                arrayOf(ComponentEvent.OnValueChange(null))
            }
        }
        return null
    }

    override fun getChildren(): Array<Component<*, *>>? {
        return null
    }
}
