package com.solletix.core.library.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

/**
 * Moving between catalogue pages: sibling pages slide in from the side they lie on; going back
 * (not a push) slides the other way.
 */
class CatalogBrowseTransition(
    val isPush: Boolean,
    val transitionType: TransitionType
) : AnimatedTransition {

    sealed class TransitionType {
        data class SiblingTransition(val direction: Direction) : TransitionType()
    }

    enum class Direction {
        Left,
        Right
    }

    override fun createAnimator(container: ViewGroup, fromView: View?, toView: View?): Animator {
        val width = container.width.toFloat()
        val side = when (val type = transitionType) {
            is TransitionType.SiblingTransition -> if (type.direction == Direction.Right) 1f else -1f
        }
        // The incoming page comes from this side, the outgoing one leaves to the other side.
        val enterFrom = if (isPush) side * width else -side * width
        val animators = mutableListOf<Animator>()
        toView?.let { animators.add(ObjectAnimator.ofFloat(it, View.TRANSLATION_X, enterFrom, 0f)) }
        fromView?.let { animators.add(ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0f, -enterFrom)) }
        return AnimatorSet().apply {
            playTogether(animators)
            interpolator = DecelerateInterpolator()
            duration = 250L
        }
    }
}
