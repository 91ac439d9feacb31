/*
 * Runs a bottom slide-over PresentationContext on a real FragmentActivity: it presents a Sheet
 * into a container, saves and restores its state into a second context, then dismisses the sheet.
 * The presentedFragment stream is recorded from the start, so its emissions give the whole present
 * and dismiss sequence.
 */
package com.solletix.core.library.presentation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PresentationContextTest {
    /**
     * A Fragment must be a public class with a no-argument constructor for the fragment manager to
     * recreate it, so the sheet is a nested class rather than an anonymous object.
     */
    class Sheet : Fragment()

    @Test
    fun presentsDismissesAndTakesUpTheRestoredFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        /**
         * The container needs an id because the fragment manager places and finds fragments by
         * container id.
         */
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val context = PresentationContext.createBottomSlideOver<Sheet>(container, activity.supportFragmentManager)
        val presented = context.presentedFragment().test()

        val sheet = Sheet()
        context.present(sheet, false)
        assertTrue(context.isPresenting())
        assertSame(sheet, activity.supportFragmentManager.findFragmentById(container.id))
        assertEquals(View.VISIBLE, container.visibility)

        // A new context over the same container (the host was recreated) takes the sheet up again.
        val state = Bundle().also { context.onSaveInstanceState(it) }
        /**
         * The fragment manager still holds the sheet, so the new context restored from the saved
         * state is expected to hand back that same instance.
         */
        val restored = PresentationContext.createBottomSlideOver<Sheet>(container, activity.supportFragmentManager)
        restored.onRestoreInstanceState(state)
        assertSame(sheet, restored.presentedFragment().blockingFirst().get())

        context.dismiss(false)
        assertFalse(context.isPresenting())
        assertEquals(null, activity.supportFragmentManager.findFragmentById(container.id))
        /**
         * The recorded values are absent before presenting, present after presenting, and absent
         * after the dismiss; restoring the second context adds nothing to the first context's
         * stream.
         */
        assertEquals(listOf(false, true, false), presented.values().map { it.isPresent })
    }
}
