/*
 * Drives a row of springs so that tapping one tile sways its neighbours. Each spring's update
 * listener moves the target of the next spring outward from the tapped tile to a point between its
 * own value and target. It then reports its index and remaining gap to listeners.
 * setSpringsEndValue records the tapped tile and moves only that spring, and the chain of
 * retargeting does the rest.
 */
package com.solletix.core.library.presentation

import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

internal class SwayAnimator(springCount: Int) {
    private val springs = mutableListOf<SpringAnimation>()
    private val listeners = mutableListOf<SwayAnimatorListener>()
    /**
     * -1 means no tap yet, so every spring then pulls only its right neighbour.
     */
    private var currentTappedTile = -1

    init {
        repeat(springCount) { i ->
            val springAnimation = SpringAnimation(FloatValueHolder()).apply {
                spring = SpringForce(0f)
                    .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                    .setStiffness(500f)
            }
            // Each update pulls the neighbouring springs (away from the tapped tile) along
            springAnimation.addUpdateListener { _, value, _ ->
                val speed = springAnimation.spring.finalPosition - value
                if (i <= springs.size - 2 && (currentTappedTile <= i)) {
                    springs[i + 1].apply {
                        // For value 0 and target 10, the neighbour's target becomes 0 + 10 × 0.7 =
                        // 7, so the sway shrinks with distance.
                        spring.finalPosition = value + ((springAnimation.spring.finalPosition - value) * FINAL_POS_FACTOR)
                        start()
                    }
                }
                if ((1..currentTappedTile).contains(i)) {
                    springs[i - 1].apply {
                        spring.finalPosition = value + ((springAnimation.spring.finalPosition - value) * FINAL_POS_FACTOR)
                        start()
                    }
                }
                listeners.forEach { listener ->
                    listener.onUpdate(i, speed)
                }
            }
            springs.add(i, springAnimation)
            springs[i].start()
        }
    }

    /**
     * tappedTile must be an index below springCount, or the list lookup throws.
     */
    fun setSpringsEndValue(endValue: Double, tappedTile: Int) {
        currentTappedTile = tappedTile
        springs[currentTappedTile].apply {
            spring.finalPosition = endValue.toFloat()
            start()
        }
    }

    fun addListener(listener: SwayAnimatorListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SwayAnimatorListener) {
        listeners.remove(listener)
    }

    fun removeAllListeners() = listeners.clear()

    companion object {
        internal const val FINAL_POS_FACTOR = 0.7f
    }
}
