/*
 * Checks three custom list parts: a layout manager that springs to a fractional item position, a
 * grid manager's extra layout space, and a list that hands touches to its own listener.
 */
package com.solletix.core.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LinearLayoutManagerTest {

    /**
     * Fifty rows of 100 by 100 px, so each item position is 100 px further down the list.
     */
    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 50
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun springScrollsToFractionalPositionAndNeedsInitialising() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        val manager = LinearLayoutManager(activity)
        list.layoutManager = manager
        list.adapter = Rows()
        activity.setContentView(FrameLayout(activity).apply { addView(list, 300, 400) })

        // Before initializeSpring there is no spring to aim, and the call is expected to throw.
        assertThrows(IllegalStateException::class.java) { manager.setSpringForPosition(2.0) }

        manager.initializeSpring(0.0, 100)
        manager.setSpringForPosition(3.5)
        // Three seconds of the main looper's clock let the spring run before the list is measured
        // and laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 400)

        assertEquals(3, manager.findFirstVisibleItemPosition())
        // Position 3.5 at 100 px per row is 350 px down: row 3 is first visible with half of it
        // above the top, so its top is -50.
        assertEquals(-50, manager.findViewByPosition(3)!!.top)
    }

    @Test
    fun gridPreDrawsHalfAScreenMore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = object : GridLayoutManager(activity, 2) {
            // Exposes the protected getExtraLayoutSpace through an anonymous subclass.
            fun extra() = getExtraLayoutSpace(RecyclerView.State())
        }
        val screen = android.graphics.Point().also { activity.windowManager.defaultDisplay.getSize(it) }
        // Half the display height, in px.
        assertEquals(screen.y / 2, grid.extra())
    }

    @Test
    fun nonInteractiveListHandsEveryTouchToItsListener() {
        val list = NonInteractiveRecyclerView(org.robolectric.RuntimeEnvironment.getApplication())
        val touches = mutableListOf<Int>()
        val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        assertEquals(false, list.onInterceptTouchEvent(down))
        list.setOnTouchListener { _, e -> touches.add(e.action); true }
        // With a listener set, every intercepted touch is claimed and handed to it.
        assertEquals(true, list.onInterceptTouchEvent(down))
        assertEquals(true, list.onTouchEvent(down))
        // Both the intercept and onTouchEvent passed the ACTION_DOWN (0) to the listener.
        assertEquals(listOf(0, 0), touches)
        assertEquals(false, list.performClick())
    }
}
