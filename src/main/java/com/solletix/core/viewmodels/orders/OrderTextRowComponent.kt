/*
 * Renders a list of strings as a vertical stack of TextViews inside a LinearLayout and, when the
 * row is clickable, turns taps into a click event for the row. update receives the previous spec
 * so that unchanged lines keep their views.
 */
package com.solletix.core.viewmodels.orders

import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.ViewConfiguration
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A row of the order screens: its lines of text, one under the other. A row with [clickable]
 * reports taps as [ComponentEvent.OnClick] under its identifier.
 */
class OrderTextRowComponent(
    identifier: String?,
    val lines: List<String>,
    val clickable: Boolean,
    layout: ComponentLayout = ComponentLayout().withPadding(16, 8, 16, 8)
) : Component<OrderTextRowComponent, LinearLayout>(
    identifier = identifier,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.STACK_LAYOUT),
    layoutParams = layout,
    themingSelector = null
) {

    override fun update(view: LinearLayout, previousSpec: OrderTextRowComponent?): Disposable? {
        view.orientation = LinearLayout.VERTICAL
        // Lines compare by content, so a rebind with an equal list keeps the TextViews, while
        // going from [A, B] to [A, B, C] clears both and adds three.
        if (previousSpec == null || previousSpec.lines != lines) {
            view.removeAllViews()
            lines.forEach { line -> view.addView(TextView(view.context).apply { text = line }) }
        }
        if (!clickable) {
            view.setOnClickListener(null)
            // Must follow the listener reset, because setting any click listener, even null, makes
            // the view clickable again.
            view.isClickable = false
            return null
        }
        view.setOnClickListener { dispatchEvent(ComponentEvent.OnClick) }
        return Disposable.fromAction { view.setOnClickListener(null) }
    }

    override fun getChildren(): Array<Component<*, *>>? = null
}
