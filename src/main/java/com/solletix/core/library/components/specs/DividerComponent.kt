/*
 * A fixed spec that has no identifier, no children and no bindings. The divider style class comes
 * from its view configuration, so every divider carries it. The height of 1 is in dp, converted
 * with the view's density when the layout is applied.
 */
package com.solletix.core.library.components.specs

import com.solletix.core.R
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.components.classSelector
import com.solletix.core.ui.DividerView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A full-width line of 1dp, coloured by the theme (style class "divider").
 */
class DividerComponent private constructor() : Component<DividerComponent, DividerView>(
    identifier = null,
    viewConfiguration = ViewConfiguration(
        viewClass = ComponentViewClass.DIVIDER,
        themingSelectorResolver = classSelector(R.string.theme_identifier_class_divider)
    ),
    layoutParams = ComponentLayout.LINE.copy(height = 1),
    themingSelector = null
) {

    /**
     * No part of a divider varies between specs. When a newer one is mounted on the same view, its
     * equal layout is not reapplied and nothing else changes.
     */
    override fun update(view: DividerView, previousSpec: DividerComponent?): Disposable? = null

    override fun getChildren(): Array<Component<*, *>>? = null

    companion object {
        @JvmStatic
        fun create(): DividerComponent = DividerComponent()
    }
}
