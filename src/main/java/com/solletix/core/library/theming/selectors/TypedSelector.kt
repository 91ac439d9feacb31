package com.solletix.core.library.theming.selectors

import android.view.View
import com.solletix.core.library.theming.themables.Themable

/**
 * A SimpleSelector for views of [className] whose themable is a [T]. ThemingEngine types the
 * declaration of a rule on such a selector as a Declaration of T.
 */
class TypedSelector<V : View, T : Themable> @JvmOverloads constructor(
    className: Class<V>,
    themableClass: Class<T>,
    elementId: String? = null,
    classNames: List<String> = emptyList()
) : SimpleSelector<V>(className, elementId, classNames, null) {
    val themableClass: Class<T> = themableClass
}
