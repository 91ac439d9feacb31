package com.solletix.core.library.components.specs

import android.view.View
import com.solletix.core.library.components.ChildMap
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A component built of other components: it is shown as its [root] (same view, identifier,
 * layout and theming), and keeps the parts it must find again in its [childMap].
 */
abstract class CompositeComponent<S : CompositeComponent<S, R, V>, R : Component<R, V>, V : View>(
    val root: R
) : Component<S, V>(
    identifier = root.identifier,
    viewConfiguration = root.viewConfiguration,
    layoutParams = root.layoutParams,
    themingSelector = root.themingSelector
) {

    abstract val childMap: ChildMap

    override fun update(view: V, previousSpec: S?): Disposable? {
        mountChild(root, view, previousSpec?.root)
        return Disposable.fromAction { root.unmount() }
    }

    override fun getChildren(): Array<Component<*, *>>? = arrayOf(root)
}
