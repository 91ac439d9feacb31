/*
 * Gives NavigationController one transition for each step: subclasses override
 * getAnimatedTransition to pick a transition from the operation and the two fragments. This base
 * ignores all three and returns one shared cross-fade.
 */
package com.solletix.core.library.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Chooses the animation of each navigation step; by default the views cross-fade.
 */
open class TransitioningClient {

    open fun getAnimatedTransition(
        operation: NavigationController.Operation?,
        fromFragment: Fragment?,
        toFragment: Fragment?
    ): AnimatedTransition = CrossFadeTransition

    private object CrossFadeTransition : AnimatedTransition {
        override fun createAnimator(container: ViewGroup, fromView: View?, toView: View?): Animator {
            val animators = mutableListOf<Animator>()
            // Fades out from the view's present alpha, so a half-faded view does not jump back to
            // 1; the incoming view always starts at 0, whatever alpha it had.
            fromView?.let { animators.add(DefaultAnimators.fade(it, it.alpha, 0f)) }
            toView?.let { animators.add(DefaultAnimators.fade(it, 0f, 1f)) }
            return AnimatorSet().apply {
                playTogether(animators)
                duration = 250L
            }
        }
    }
}
