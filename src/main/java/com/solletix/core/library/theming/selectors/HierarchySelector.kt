package com.solletix.core.library.theming.selectors

import android.view.View
import com.solletix.core.library.theming.subjects.ThemingSubject

/**
 * Matches a subject that [child] matches and that has an ancestor, at any depth, that [ancestor]
 * matches. The ancestor may itself be a HierarchySelector.
 */
class HierarchySelector<T : View>(val child: Selector<out T>, val ancestor: Selector<*>) : Selector<T>() {

    override fun matches(subject: ThemingSubject): Boolean {
        if (!child.matches(subject)) {
            return false
        }
        var parent = subject.getParent()
        while (parent != null) {
            if (ancestor.matches(parent)) {
                return true
            }
            parent = parent.getParent()
        }
        return false
    }

    override fun specificity(): Int = child.specificity() + ancestor.specificity()

    /**
     * The pseudo-class belongs to the subject itself, i.e. to the child selector.
     */
    override fun getPseudoClass(): String? = child.pseudoClass

    override fun toString(): String = "$ancestor $child"
}
