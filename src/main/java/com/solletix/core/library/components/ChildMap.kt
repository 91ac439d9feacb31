package com.solletix.core.library.components

import com.solletix.core.library.components.specs.Component

/**
 * The components of a tree that must be found again by key (e.g. the field components of a form).
 */
class ChildMap {

    private val children = LinkedHashMap<String, Component<*, *>>()

    /** Keeps the component under the key and returns it, so it can be placed in the tree at once. */
    operator fun <T : Component<*, *>> set(key: String, component: T): T {
        children[key] = component
        return component
    }

    operator fun get(key: String): Component<*, *>? = children[key]

    val keys: Set<String>
        get() = children.keys
}
