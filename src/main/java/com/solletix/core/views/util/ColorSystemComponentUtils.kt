/*
 * Animates the window's status bar or navigation bar from its current color to a target color, and
 * returns the starting color. With a null activity no animation runs and BLACK (0) is returned. A
 * null target color animates toward 0.
 */
package com.solletix.core.views.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity

class ColorSystemComponentUtils {
    companion object {
        /**
         * As an ARGB int, 0 has zero alpha, so falling back to BLACK means a fully transparent
         * color, not opaque black.
         */
        const val BLACK: Int = 0

        fun animateStatusBarColorChange(activity: Activity?, toColor: Int?): Int {
            val window = activity?.window
            val fromColor = window?.statusBarColor ?: BLACK
            // ArgbEvaluator interpolates every channel, alpha included, so animating toward 0
            // fades the bar to transparent as it darkens.
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor ?: BLACK);

            if (activity != null && window != null) {
                colorAnimation.addUpdateListener { animator ->
                    window.statusBarColor = animator.animatedValue as Int
                }
                colorAnimation.duration = 350 // milliseconds
                colorAnimation.start()
            }

            // The color read before the animation starts is returned, so the caller gets the bar's
            // previous color even while the change is still running.
            return fromColor
        }

        fun animateNavigationBarColorChange(activity: Activity?, toColor: Int?): Int {
            val window = activity?.window
            val fromColor = window?.navigationBarColor ?: BLACK
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor ?: BLACK);

            if (activity != null && window != null) {
                colorAnimation.addUpdateListener { animator ->
                    window.navigationBarColor = animator.animatedValue as Int
                }
                // The navigation bar animation runs 250 ms, shorter than the 350 ms used for the
                // status bar.
                colorAnimation.duration = 250
                colorAnimation.start()
            }

            return fromColor
        }
    }
}
