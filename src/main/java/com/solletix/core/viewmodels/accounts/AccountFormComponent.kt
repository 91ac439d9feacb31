/*
 * Builds the component tree of a plain account form in one call to create. It gathers the children
 * in screen order, wraps them in a themed stack, and pairs that stack with the state's form and a
 * child map. The text inputs and the submit button are set in the child map under their keys, so
 * they can be looked up by key. The introduction and the extra components are not set there by
 * create. The private constructor leaves create as the only way to build one.
 */
package com.solletix.core.viewmodels.accounts

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.solletix.core.R
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.LoaderButtonComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.library.components.specs.TextInputComponent
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.FormComponent
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.ui.LoaderButton

/**
 * The plain account forms (login, password recovery, activation, account edit): an optional
 * introduction, one text input per field, the submit button and whatever the screen adds below
 * it, in one stack.
 */
class AccountFormComponent private constructor(form: Form<*>, childMap: ChildMap, component: StackLayoutComponent) :
        FormComponent.FormComponentImpl<Form<*>, StackLayoutComponent, LinearLayout>(form, childMap, component) {

    /**
     * A text input of the form: its field key, label (a string resource, or a text given by an
     * extension) and Android input type.
     */
    class Input(val key: String, @StringRes val label: Int, val inputType: Int, val labelText: String? = null)

    companion object {
        /**
         * Every call builds a fresh tree from the given state and keeps nothing between calls.
         * Passing a childMap lets the caller share one map with the components it builds for
         * below.
         */
        fun create(
                resources: Resources,
                state: Form<*>.State,
                introduction: String?,
                inputs: List<Input>,
                submitLabel: String,
                isSubmitting: Boolean,
                childMap: ChildMap = ChildMap(),
                below: List<Component<*, *>?> = emptyList()
        ): AccountFormComponent {
            val children = ArrayList<Component<*, *>>()
            // With a null introduction no paragraph is added, so the first input becomes the top
            // child.
            introduction?.let {
                children.add(TextComponent.create(it) { context ->
                    Selector.Builder.sel().c(context, R.string.theme_identifier_class_paragraph).build()
                })
            }
            // The label is labelText when that is non-null, otherwise the string resource. The
            // error shown is the state's error for the same key, so after a failed validation each
            // input shows its own field's error. The component that set returns is the one added
            // to the stack.
            inputs.forEach { input ->
                children.add(childMap.set(input.key, TextInputComponent.create(
                        input.key,
                        input.labelText ?: resources.getString(input.label),
                        input.inputType,
                        state.error(input.key),
                        null,
                        ComponentLayout.LINE,
                        FormComponent.INPUT_TEXT_SELECTOR
                )))
            }
            // While submitting, the button is disabled and shows loading.
            children.add(childMap.set(FormComponent.submitButtonId, LoaderButtonComponent.create(
                    FormComponent.submitButtonId,
                    submitLabel,
                    !isSubmitting,
                    if (isSubmitting) LoaderButton.ResultInfo.LOADING else LoaderButton.ResultInfo.UNKNOWN,
                    ComponentLayout.b()
                            .setWidthMatchParent()
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setMinimumHeight(44)
                            .setMargins(0, 16, 0, 0)
                            .build()
            ) { context -> Selector.Builder.sel().c(context, R.string.theme_identifier_class_button1_1).build() }))
            // Null entries are dropped, so a caller can pass null for a section it leaves out. The
            // remaining entries follow the submit button in list order.
            children.addAll(below.filterNotNull())
            val stack = StackLayoutComponent.create(
                    FormComponent.backgroundId,
                    16,
                    children.toTypedArray(),
                    ComponentLayout.LINE.withPadding(16, 24, 16, 24)
            ) { context ->
                Selector.Builder.sel()
                        .c(context, R.string.theme_identifier_context_accounts_form, R.string.theme_identifier_class_accounts_content_container)
                        .build()
            }
            // The form comes from the state, so the component and the state it shows always refer
            // to the same Form.
            return AccountFormComponent(state.getForm(), childMap, stack)
        }
    }
}
