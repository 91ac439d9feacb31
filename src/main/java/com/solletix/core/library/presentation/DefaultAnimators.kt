package com.solletix.core.library.presentation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * The app's stock animations. The animators are returned unstarted; callers set the duration.
 */
object DefaultAnimators {

    /** Animates the view's alpha from one value to another. */
    @JvmStatic
    fun fade(view: View, from: Float, to: Float): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to)

    /** Animates the view's alpha from its current value to 1. */
    @JvmStatic
    fun fadeIn(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f)

    /** Animates the view's alpha from its current value to 0. */
    @JvmStatic
    fun fadeOut(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f)
}
