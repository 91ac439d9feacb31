/*
 * Builds a horizontal row through create: a label that takes the spare width, then a switch. Both
 * are stored in the caller's ChildMap under their keys, and both sit inside a StackLayoutComponent
 * that serves as the root. Mounting runs CompositeComponent.update, which mounts the root. This
 * class then makes the row's first view a click target that calls toggle on the switch spec. The
 * Disposable it returns removes that click handling and disposes the root's binding.
 */
package com.solletix.core.library.components

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solletix.core.library.components.specs.CompositeComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.components.specs.SwitchComponent
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A label beside a switch that edits a form field; tapping the label toggles the switch too.
 */
class ToggleComponent private constructor(
    override val childMap: ChildMap,
    root: StackLayoutComponent,
    private val switch: SwitchComponent
) : CompositeComponent<ToggleComponent, StackLayoutComponent, LinearLayout>(root) {

    override fun update(view: LinearLayout, previousSpec: ToggleComponent?): Disposable? {
        // This must run first, because it mounts the root row whose child views the label lookup
        // below reads.
        val rootBinding = super.update(view, previousSpec)
        // The label is the row's first view.
        val labelView = view.getChildAt(0)
        labelView.setOnClickListener { switch.toggle() }
        return Disposable.fromAction {
            // setOnClickListener(null) does not clear the clickable flag that setting a listener
            // turned on. Clearing it here stops a reused view from still taking taps.
            labelView.setOnClickListener(null)
            labelView.isClickable = false
            rootBinding?.dispose()
        }
    }

    companion object {
        /**
         * The switch is identified (and kept in [childMap]) by [formFieldKey], the label by
         * [labelId]; the switch starts at [initialValue].
         */
        fun create(
            label: CharSequence,
            initialValue: Boolean,
            childMap: ChildMap,
            formFieldKey: String,
            labelId: String,
            themingSelector: ((Context) -> SimpleSelector<out View>)?
        ): ToggleComponent {
            // The label has width 0 and flexGrow 1, so it can take the space the switch leaves.
            // ChildMap.set returns the component it stores, so the same object goes into the row.
            val labelComponent = childMap.set(
                labelId,
                TextComponent.create(labelId, label, ComponentLayout(width = 0, height = ViewGroup.LayoutParams.WRAP_CONTENT, flexGrow = 1f), null)
            )
            val switchComponent = childMap.set(formFieldKey, SwitchComponent.create(formFieldKey, initialValue = initialValue))
            // The root's identifier is derived from the field key: the key "news" gives
            // "news::toggle". This keeps it apart from the switch's own identifier.
            val root = StackLayoutComponent.create(
                "$formFieldKey::toggle", LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL, 16,
                arrayOf(labelComponent, switchComponent), ComponentLayout.LINE, themingSelector
            )
            return ToggleComponent(childMap, root, switchComponent)
        }
    }
}
