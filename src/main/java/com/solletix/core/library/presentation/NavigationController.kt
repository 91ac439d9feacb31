package com.solletix.core.library.presentation

/**
 * The stack of screens of one navigation container.
 */
class NavigationController {

    /** A step on the stack. */
    enum class Operation {
        PUSH,
        POP,
        REPLACE
    }
}
