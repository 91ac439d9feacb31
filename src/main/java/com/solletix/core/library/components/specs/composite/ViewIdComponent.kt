package com.solletix.core.library.components.specs.composite

import com.solletix.core.library.components.specs.Component

/**
 * Gives the component's view the Android view id [viewId] (e.g. for tests and accessibility
 * tools to find it), and returns the component.
 */
fun <C : Component<*, *>> C.withId(viewId: Int): C {
    this.assignedViewId = viewId
    return this
}
