package com.solletix.core.library.theming.themables

import com.solletix.core.library.theming.hcss.ViewState
import com.sydevia.hcss.parsing.IR

/**
 * A named custom property. Each applicator takes one kind of HCSS value; the first whose type fits
 * the declared value is used.
 */
class CustomThemableProperty(val name: String, val applicators: List<Applicator<*>>) {

    class Applicator<T : IR.AnyValue>(val type: Class<T>, private val applier: (T, ViewState) -> Unit) {
        fun applyIfMatching(value: IR.AnyValue, viewState: ViewState): Boolean {
            if (!type.isInstance(value)) {
                return false
            }
            applier(type.cast(value), viewState)
            return true
        }
    }

    /**
     * Returns false when no applicator takes a value of this type.
     */
    fun apply(value: IR.AnyValue, viewState: ViewState): Boolean =
        applicators.any { it.applyIfMatching(value, viewState) }
}
