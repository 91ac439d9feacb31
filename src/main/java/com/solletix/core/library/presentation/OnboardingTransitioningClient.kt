package com.solletix.core.library.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment

/**
 * Onboarding pages fade: a page that goes away fades out while the next one fades in over the
 * same place, at the pace of [OnboardingContainerFragment.DURATION_SCALE].
 */
class OnboardingTransitioningClient : TransitioningClient() {

    override fun getAnimatedTransition(
        operation: NavigationController.Operation?,
        fromFragment: Fragment?,
        toFragment: Fragment?
    ): AnimatedTransition = FadeTransition

    private object FadeTransition : AnimatedTransition {
        override fun createAnimator(container: ViewGroup, fromView: View?, toView: View?): Animator {
            val animators = mutableListOf<Animator>()
            fromView?.let { animators.add(DefaultAnimators.fade(it, it.alpha, 0f)) }
            toView?.let { animators.add(DefaultAnimators.fade(it, 0f, 1f)) }
            return AnimatorSet().apply {
                playTogether(animators)
                duration = (DURATION_MS * OnboardingContainerFragment.DURATION_SCALE).toLong()
            }
        }
    }

    private companion object {
        const val DURATION_MS = 400L
    }
}
