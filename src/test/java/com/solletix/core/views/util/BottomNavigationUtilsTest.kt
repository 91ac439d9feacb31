/*
 * Exercises BottomNavigationUtils on a real RecyclerView under Robolectric. A list of 30 rows is
 * attached to an activity and laid out. handleReset is then checked before and after a scroll, and
 * setPaddingBottom is checked on the same list. handleReset returns an Rx source that the test
 * subscribes to and expects to emit a single boolean.
 */
package com.solletix.core.views.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavigationUtilsTest {

    @Test
    fun resetScrollsBackOnlyWhenScrolled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 30
                // Each row is a plain 100 by 100 px view, so 30 rows give 3000 px of content.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        activity.setContentView(list)
        // Measuring and laying out at 300 by 400 px creates the visible rows; against 3000 px of
        // content this leaves 2600 px that can be scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 400)

        // A null list and a list still at its top both emit false.
        BottomNavigationUtils.handleReset(null).test().assertValue(false)
        BottomNavigationUtils.handleReset(list).test().assertValue(false)
        // 250 px is within the 2600 px of scroll room, so the list really moves and the next reset
        // emits true.
        list.scrollBy(0, 250)
        BottomNavigationUtils.handleReset(list).test().assertValue(true)

        BottomNavigationUtils.setPaddingBottom(list, 42)
        assertEquals(42, list.paddingBottom)
    }
}
