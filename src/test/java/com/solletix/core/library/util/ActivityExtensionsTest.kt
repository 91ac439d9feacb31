/*
 * Checks showCustomToast on a set-up AppCompatActivity. The message appears in a view found by
 * R.id.error_text in the window's view tree, and the error icon is shown only for errors.
 */
package com.solletix.core.library.util

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.solletix.core.R
import com.solletix.core.library.util.ActivityExtensions.showCustomToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActivityExtensionsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun shownToast(): View? =
        activity.findViewById<View>(android.R.id.content).rootView.findViewById(R.id.error_text)

    @Test
    fun errorToastShowsMessageAndIcon() {
        activity.showCustomToast("Payment failed", isError = true)
        // Runs the work posted to the main looper so the toast is in the view tree before the
        // look-up.
        ShadowLooper.idleMainLooper()
        val text = shownToast() as TextView
        assertEquals("Payment failed", text.text.toString())
        val icon = (text.parent as View).findViewById<View>(R.id.error_icon)
        assertEquals(View.VISIBLE, icon.visibility)
        // The text's grandparent is a Snackbar layout, so the message is shown as a Snackbar.
        assertEquals(Snackbar.SnackbarLayout::class.java, text.parent.parent.javaClass)
    }

    @Test
    fun plainToastHidesIconAndBlankMessageShowsNothing() {
        // A message of spaces only counts as blank, so nothing is shown.
        activity.showCustomToast("   ")
        ShadowLooper.idleMainLooper()
        assertNull(shownToast())

        activity.showCustomToast("Saved")
        ShadowLooper.idleMainLooper()
        val icon = (shownToast()!!.parent as View).findViewById<View>(R.id.error_icon)
        assertEquals(View.GONE, icon.visibility)
    }
}
