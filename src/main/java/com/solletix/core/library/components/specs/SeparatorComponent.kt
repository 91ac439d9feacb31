/*
 * Describes a separator row with a text, using the SEPARATOR view class. Its theming comes from
 * the separator class selector resource, not from a selector given by the caller. update writes
 * the text into the view's separator_text TextView only when the text changed.
 */
package com.solletix.core.library.components.specs

import android.view.View
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.components.classSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A text between two lines, separating two parts of a screen.
 */
class SeparatorComponent private constructor(
    val text: String,
    layout: ComponentLayout
) : Component<SeparatorComponent, View>(
    identifier = null,
    viewConfiguration = ViewConfiguration(
        viewClass = ComponentViewClass.SEPARATOR,
        themingSelectorResolver = classSelector(R.string.theme_identifier_class_separator)
    ),
    layoutParams = layout,
    themingSelector = null
) {

    override fun update(view: View, previousSpec: SeparatorComponent?): Disposable? {
        if (previousSpec == null || text != previousSpec.text) {
            // The view is a plain View, so the label is found by its id inside the separator
            // layout.
            view.findViewById<TextView>(R.id.separator_text).text = text
        }
        return null
    }

    /**
     * It has no child components; the label is part of its own view.
     */
    override fun getChildren(): Array<Component<*, *>>? = null

    companion object {
        @JvmStatic
        fun create(text: String, layout: ComponentLayout): SeparatorComponent = SeparatorComponent(text, layout)
    }
}
