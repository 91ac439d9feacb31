package com.solletix.core.library.theming.selectors

import android.view.View
import com.solletix.core.library.theming.subjects.ThemingSubject

/**
 * Matches one subject by view class (the subject's class or a subclass of it), style id and style
 * classes (all must be present). A null class or id and an empty class list match anything.
 */
open class SimpleSelector<T : View> @JvmOverloads constructor(
    val className: Class<out T>?,
    val elementId: String? = null,
    val classNames: List<String> = emptyList(),
    val pseudoClassName: String? = null
) : Selector<T>() {

    override fun matches(subject: ThemingSubject): Boolean {
        if (className != null && !className.isAssignableFrom(subject.viewClass())) {
            return false
        }
        if (elementId != null && elementId != subject.styleId()) {
            return false
        }
        return classNames.isEmpty() || subject.styleClasses().containsAll(classNames)
    }

    override fun specificity(): Int =
        (if (elementId != null) ID_WEIGHT else 0) +
            (classNames.size + (if (pseudoClassName != null) 1 else 0)) * CLASS_WEIGHT +
            (if (className != null) ELEMENT_WEIGHT else 0)

    override fun getPseudoClass(): String? = pseudoClassName

    override fun toString(): String =
        (className?.simpleName ?: "") +
            (elementId?.let { "#$it" } ?: "") +
            classNames.joinToString("") { ".$it" } +
            (pseudoClassName?.let { ":$it" } ?: "")
}
