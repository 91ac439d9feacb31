/*
 * Checks the toolbar's text order and the back button's accessibility text on a real activity.
 */
package com.solletix.core.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.solletix.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DescriptionToolbarTest {

    @Test
    fun theDescriptionSitsAboveTheTitleAndBackIsDescribed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val toolbar = DescriptionToolbar(activity)

        // Both texts share one parent, and the test reads their order there: the description
        // first, the title second.
        val container = toolbar.descriptionTitleText!!.parent as ViewGroup
        assertSame(toolbar.descriptionTitleText, container.getChildAt(0))
        assertSame(toolbar.titleText, container.getChildAt(1))
        assertEquals(activity.getString(R.string.action_back), toolbar.navigationContentDescription)
    }
}
