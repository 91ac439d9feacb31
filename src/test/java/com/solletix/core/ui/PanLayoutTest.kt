/*
 * Checks how the pan layout clamps content translation for 2000 by 2000 px content in a 1000 by
 * 1000 px view.
 */
package com.solletix.core.ui

import android.view.View
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PanLayoutTest {

    @Test
    fun clampsPanningSoNoEmptySpaceShows() {
        val layout = PanLayout(RuntimeEnvironment.getApplication())
        val content = View(layout.context)
        layout.addView(content)
        layout.contentSize = Size(2000, 2000)
        layout.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY))
        layout.layout(0, 0, 1000, 1000)

        // The expected values fit half the view minus the point, clamped to -1000..0: 500 - 1000 =
        // -500, 500 - 1500 = -1000, and 500 - 100 = 400 clamps to 0.
        assertEquals(Point(-500f, -1000f), layout.translateClamped(Point(1000f, 1500f)))
        assertEquals(Point(0f, 0f), layout.translateClamped(Point(100f, 100f)))

        // By the same rule 500 - 1900 = -1400 clamps to -1000.
        layout.centerOn(1000f, 1900f)
        assertEquals(-500f, content.translationX)
        assertEquals(-1000f, content.translationY)
    }
}
