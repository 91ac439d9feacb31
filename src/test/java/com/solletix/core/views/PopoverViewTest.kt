/*
 * Inflates the notify-me popover layout into a PopoverView in a real activity and checks that its
 * title binding works. It also checks that animateChildViewsIn brings every container row from
 * hidden to full alpha with no vertical offset.
 */
package com.solletix.core.views

import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.solletix.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopoverViewTest {

    @Test
    fun aPopoverBindsItsViewsAndFadesItsRowsIn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popover = LayoutInflater.from(activity).inflate(R.layout.w3_webstore_notify_me_popover, null) as PopoverView
        activity.setContentView(popover)
        val rows = (0 until popover.container.childCount).map { popover.container.getChildAt(it) }
        // Rows start transparent, so a finished fade-in shows as alpha 1.
        rows.forEach { it.alpha = 0f }
        assertEquals(R.id.title_view, popover.titleView.id)

        popover.animateChildViewsIn()
        // The looper runs 120 ms plus 20 ms per row plus 400 ms; with five rows that is 620 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120L + 20L * rows.size + 400L))

        assertEquals(rows.map { 1f }, rows.map { it.alpha })
        assertEquals(rows.map { 0f }, rows.map { it.translationY })
    }
}
