/*
 * Checks under Robolectric that the bar-colour helpers return the colour a window bar had before
 * the call and then animate the bar to the new colour on the main looper, and that a null activity
 * gives the BLACK constant.
 */
package com.solletix.core.views.util

import android.app.Activity
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ColorSystemComponentUtilsTest {

    @Test
    fun barColorsAnimateToTheNewColourAndReturnTheOldOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.window.statusBarColor = Color.BLUE
        activity.window.navigationBarColor = Color.GREEN

        // Both calls return at once with the old colours, blue and green, before any frame of the
        // animation has run.
        assertEquals(Color.BLUE, ColorSystemComponentUtils.animateStatusBarColorChange(activity, Color.RED))
        assertEquals(Color.GREEN, ColorSystemComponentUtils.animateNavigationBarColorChange(activity, Color.BLACK))
        // Advancing the main looper by 400 ms lets both animations reach their end values; an
        // animation longer than that would leave the bars between colours.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)

        assertEquals(Color.RED, activity.window.statusBarColor)
        assertEquals(Color.BLACK, activity.window.navigationBarColor)
    }

    @Test
    fun withoutActivityNothingAnimatesAndZeroIsReturned() {
        // With no activity nothing is animated, so the returned value is only the constant, not a
        // colour read from a window.
        assertEquals(ColorSystemComponentUtils.BLACK, ColorSystemComponentUtils.animateStatusBarColorChange(null, Color.RED))
    }
}
