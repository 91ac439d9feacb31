package com.solletix.core.library.presentation

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/**
 * How a navigation step animates the outgoing view away and the incoming view in.
 */
interface AnimatedTransition {
    /** An unstarted animator that ends with toView in place; fromView may be null (first screen). */
    fun createAnimator(container: ViewGroup, fromView: View?, toView: View?): Animator
}
