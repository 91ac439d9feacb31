package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.library.theming.utils.ThemingUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * What view a component needs, and the theming selector its view always carries.
 */
data class ViewConfiguration(
    val viewClass: ComponentViewClass,
    val themingSelectorResolver: ((Context) -> SimpleSelector<out View>)? = null
)

/**
 * A declarative description ("spec") of one piece of UI. A host creates the view for the spec's
 * view class, then mounts the spec on it; a newer spec for the same place is mounted on the same
 * view with the previous spec, so [update] changes only what differs. Events of the view are sent
 * to the host through [dispatchEvent], tagged with the component's identifier.
 */
abstract class Component<S : Component<S, V>, V : View>(
    val identifier: String?,
    val viewConfiguration: ViewConfiguration,
    val layoutParams: ComponentLayout,
    val themingSelector: ((Context) -> SimpleSelector<out View>)?
) {

    /** Receives the component's identifier and event; returns whether the event was handled. */
    fun interface EventListener {
        fun onEvent(identifier: String?, event: ComponentEvent): Boolean
    }

    /** The Android view id the mounted view gets (see withId); View.NO_ID leaves the view's id alone. */
    internal var assignedViewId: Int = View.NO_ID

    private var mountedView: V? = null
    private var binding: Disposable? = null
    private var eventListener: EventListener? = null

    /**
     * Applies this spec to the view. Returns what undoes the bindings it made (listeners), or null.
     */
    abstract fun update(view: V, previousSpec: S?): Disposable?

    abstract fun getChildren(): Array<Component<*, *>>?

    /**
     * The current value of the mounted view as events, for hosts that collect form values.
     */
    protected open fun currentStateInEvents(): Array<ComponentEvent>? = null

    protected fun currentMountedView(): V? = mountedView

    /**
     * Sends the event to the host. False when the component is not mounted or the host did not
     * handle it.
     */
    protected fun dispatchEvent(event: ComponentEvent): Boolean =
        eventListener?.onEvent(identifier, event) ?: false

    /**
     * Builds a new view for this spec, carrying the view configuration's and the spec's theming
     * classes, and sized by its layout.
     */
    fun createView(context: Context): View {
        val view = viewConfiguration.viewClass.createView(context)
        setUpAsNew(view, context)
        return view
    }

    /**
     * Mounts this spec on the view, taking the place of the previous spec (which is unmounted).
     */
    @Suppress("UNCHECKED_CAST")
    fun mount(view: View, previousSpec: Component<*, *>?, listener: EventListener?) {
        previousSpec?.unmount()
        // A previous spec of another type (sharing the view class) is not compared with: the
        // view is then set up as if new.
        val previous = if (previousSpec != null && previousSpec.javaClass == javaClass) previousSpec as S else null
        mountedView = view as V
        eventListener = listener
        if (assignedViewId != View.NO_ID) {
            view.id = assignedViewId
        }
        if (previous != null && previous.layoutParams != layoutParams) {
            applyLayout(view)
        } else if (previousSpec != null && previous == null) {
            previousSpec.removeSelectors(view)
            setUpAsNew(view, view.context)
        }
        binding = update(view, previous)
    }

    /**
     * Mounts a child spec on the given view (which the child owns, or shares with this component),
     * sending its events to this component's host.
     */
    protected fun mountChild(child: Component<*, *>, view: View, previousChild: Component<*, *>?) {
        child.mount(view, previousChild, eventListener)
    }

    private fun setUpAsNew(view: View, context: Context) {
        viewConfiguration.themingSelectorResolver?.let { applySelector(view, it(context)) }
        themingSelector?.let { applySelector(view, it(context)) }
        applyLayout(view)
        ThemingUtils.setNeedsTheme(view)
    }

    private fun removeSelectors(view: View) {
        listOfNotNull(viewConfiguration.themingSelectorResolver, themingSelector).forEach { resolve ->
            val selector = resolve(view.context)
            if (selector.elementId != null) ThemingUtils.setStyleId(view, null)
            selector.classNames.forEach { ThemingUtils.removeStyleClass(view, it) }
        }
    }

    private fun applyLayout(view: View) {
        val fresh = layoutParams.createLayoutParams(view)
        val params = view.layoutParams
        if (params == null) {
            view.layoutParams = fresh
        } else {
            params.width = fresh.width
            params.height = fresh.height
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(fresh.leftMargin, fresh.topMargin, fresh.rightMargin, fresh.bottomMargin)
            }
            view.layoutParams = params
        }
        layoutParams.applyTo(view)
    }

    /**
     * Removes the bindings made by [update] and forgets the view.
     */
    fun unmount() {
        binding?.dispose()
        binding = null
        mountedView = null
        eventListener = null
    }

    /**
     * Mounts the child specs in the container's child views, in order. A view is reused when the
     * previous spec at its place had the same view class, otherwise a new view is made; views
     * beyond the last child are removed. Children send their events to this component's host.
     * Null children are skipped.
     */
    protected fun mountChildren(container: ViewGroup, children: Array<out Component<*, *>?>, previous: Array<out Component<*, *>?>?) {
        val present = children.filterNotNull()
        val before = previous?.filterNotNull() ?: emptyList()
        present.forEachIndexed { index, child ->
            val old = before.getOrNull(index)
            val reusable = old != null && old.viewConfiguration.viewClass == child.viewConfiguration.viewClass &&
                index < container.childCount
            if (reusable) {
                child.mount(container.getChildAt(index), old, eventListener)
            } else {
                old?.unmount()
                if (index < container.childCount) {
                    container.removeViewAt(index)
                }
                val view = child.createView(container.context)
                container.addView(view, index)
                child.mount(view, null, eventListener)
            }
        }
        before.drop(present.size).forEach { it.unmount() }
        while (container.childCount > present.size) {
            container.removeViewAt(container.childCount - 1)
        }
    }

    /** Public access to [currentStateInEvents] for hosts. */
    fun stateInEvents(): Array<ComponentEvent>? = currentStateInEvents()

    private fun applySelector(view: View, selector: SimpleSelector<out View>) {
        selector.elementId?.let { ThemingUtils.setStyleId(view, it) }
        if (selector.classNames.isNotEmpty()) {
            ThemingUtils.addStyleClasses(view, selector.classNames.toTypedArray())
        }
    }
}
