package com.solletix.core.library.theming

import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.subjects.ThemingSubject
import com.solletix.core.library.theming.themables.Themable

/**
 * A selector and the declaration applied to every subject it matches.
 */
class Rule(val selector: Selector<*>, val declaration: Declaration<*>) {

    fun matches(subject: ThemingSubject): Boolean = selector.matches(subject)

    val specificity: Int
        get() = selector.specificity()

    /**
     * The declaration was typed for the themables its selector matches; a themable of another type
     * throws ClassCastException, which the engine treats as "not applicable".
     */
    @Suppress("UNCHECKED_CAST")
    fun apply(themable: Themable) {
        (declaration as Declaration<Themable>).call(themable)
    }

    override fun toString(): String = "Rule($selector)"
}
