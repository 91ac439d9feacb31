package com.solletix.core.library.forms

import android.content.Context
import android.view.View
import com.solletix.core.R
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.selectors.SimpleSelector

/**
 * A component tree that edits a form; its field components are kept in a ChildMap under their
 * keys.
 */
interface FormComponent<F> {

    val form: F
    val childMap: ChildMap

    /**
     * Holds the form, the child map and the root component of the tree.
     */
    open class FormComponentImpl<F, C : Component<*, *>, V : View>(
        override val form: F,
        override val childMap: ChildMap,
        val component: C
    ) : FormComponent<F>

    companion object {
        /** The theming classes of text inputs in forms. */
        @JvmField
        val INPUT_TEXT_SELECTOR: (Context) -> SimpleSelector<out View> = { context ->
            Selector.Builder.sel().c(context, R.string.theme_identifier_class_component_form_input_text).build()
        }

        /** The identifier of a form's outermost container (its background). */
        @JvmField
        val backgroundId: String = "FormComponent::backgroundId"

        /** The identifier of a form's submit button. */
        @JvmField
        val submitButtonId: String = "FormComponent::submitButtonId"
    }
}
