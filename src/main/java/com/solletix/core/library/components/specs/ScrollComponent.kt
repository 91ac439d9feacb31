/*
 * Wraps one child component in a NestedScrollView that fills its parent both ways and has no
 * identifier or theming. update mounts the child through mountChildren and hands over the previous
 * child, so only differences are applied.
 */
package com.solletix.core.library.components.specs

import android.view.ViewGroup
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.ui.NestedScrollView
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Scrolls one component vertically, filling its parent.
 */
class ScrollComponent private constructor(
    val content: Component<*, *>
) : Component<ScrollComponent, NestedScrollView>(
    identifier = null,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.SCROLL),
    layoutParams = ComponentLayout(width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.MATCH_PARENT),
    themingSelector = null
) {

    override fun update(view: NestedScrollView, previousSpec: ScrollComponent?): Disposable? {
        // The child is wrapped in a one-element array for mountChildren. Without a previous spec,
        // null is passed as the old children.
        mountChildren(view, arrayOf(content), previousSpec?.let { arrayOf(it.content) })
        return null
    }

    /**
     * The same single child is reported, so tree walks such as state collection reach it.
     */
    override fun getChildren(): Array<Component<*, *>>? = arrayOf(content)

    companion object {
        @JvmStatic
        fun create(content: Component<*, *>): ScrollComponent = ScrollComponent(content)
    }
}
