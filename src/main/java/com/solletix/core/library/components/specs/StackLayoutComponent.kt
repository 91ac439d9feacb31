package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Components stacked vertically, with a spacing (dp) between them.
 */
class StackLayoutComponent private constructor(
    identifier: String?,
    private val spacing: Int,
    private val components: Array<Component<*, *>>,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<StackLayoutComponent, LinearLayout>(
    identifier = identifier,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.STACK_LAYOUT),
    layoutParams = layout,
    themingSelector = themingSelector
) {

    override fun update(view: LinearLayout, previousSpec: StackLayoutComponent?): Disposable? {
        view.orientation = LinearLayout.VERTICAL
        mountChildren(view, components, previousSpec?.components)
        val spacingPx = Math.round(spacing * view.resources.displayMetrics.density)
        for (i in 0 until view.childCount) {
            val params = view.getChildAt(i).layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(view.getChildAt(i).layoutParams)
            params.topMargin = if (i == 0) 0 else spacingPx
            view.getChildAt(i).layoutParams = params
        }
        return null
    }

    override fun getChildren(): Array<Component<*, *>>? = components

    companion object {
        @JvmStatic
        fun create(
            id: String?,
            spacing: Int = 16,
            components: Array<Component<*, *>>,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)? = null
        ): StackLayoutComponent = StackLayoutComponent(id, spacing, components, layout, themingSelector)
    }
}
