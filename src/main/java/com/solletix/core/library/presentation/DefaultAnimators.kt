package com.solletix.core.library.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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

    /** Animates the view's alpha from its current value to 1 (show) or 0. */
    @JvmStatic
    fun fade(view: View, show: Boolean): Animator = if (show) fadeIn(view) else fadeOut(view)

    /**
     * An animator that runs the action when it starts and does nothing else, so the action can
     * take its place in an AnimatorSet.
     */
    @JvmStatic
    fun instantAnimator(action: () -> Unit): Animator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 0
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    action()
                }
            })
        }

    /**
     * Animates the background colour from [from] to [to], or back from [to] to [from] when not
     * [forward].
     */
    @JvmStatic
    fun backgroundColor(view: View, from: Int, to: Int, forward: Boolean): Animator =
        ValueAnimator.ofObject(ArgbEvaluator(), if (forward) from else to, if (forward) to else from).apply {
            addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
        }
}
