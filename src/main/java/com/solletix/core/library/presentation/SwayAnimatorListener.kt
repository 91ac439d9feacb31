package com.solletix.core.library.presentation

/**
 * Hears each spring of a [SwayAnimator] move: its index and the distance still left to its target.
 */
internal interface SwayAnimatorListener {
    fun onUpdate(index: Int, speed: Float)
}
