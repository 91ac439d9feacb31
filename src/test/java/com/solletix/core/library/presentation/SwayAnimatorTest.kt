/*
 * Drives a three-spring SwayAnimator on Robolectric's main looper and records which springs report
 * updates and how fast spring 1 moves after its end value is set. The animation advances only when
 * the test idles the looper.
 */
package com.solletix.core.library.presentation

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwayAnimatorTest {

    @Test
    fun tappedSpringPullsItsNeighboursOnBothSides() {
        val animator = SwayAnimator(3)
        val moved = sortedSetOf<Int>()
        val speeds = mutableListOf<Float>()
        animator.addListener(object : SwayAnimatorListener {
            override fun onUpdate(index: Int, speed: Float) {
                moved.add(index)
                if (index == 1) speeds.add(speed)
            }
        })

        animator.setSpringsEndValue(100.0, 1)
        // idleFor runs the main-looper tasks that fall due within the next 48 ms of Robolectric's
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(48))

        // Only spring 1 was given an end value, yet springs 0 and 2 on either side also report
        // updates.
        assertEquals(sortedSetOf(0, 1, 2), moved)
        // the speed is what spring 1 still has to travel to 100: it shrinks as the spring moves
        assertTrue(speeds.all { it in 0f..100f })
        assertTrue(speeds.first() > speeds.last())
    }
}
