/*
 * Opens each order history screen in a bare activity and reads the text of the error toast it
 * shows after its load fails.
 */
package com.solletix.core.fragments.orders

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solletix.core.R
import com.solletix.core.util.LocalApi.Companion.findShown
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order screens inside the app, whose API host answers nothing: the failed load is told in the error toast. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryFragmentsTest {

    /**
     * Undoes the io scheduler swap made in toastText, so the next test starts with the default
     * schedulers.
     */
    @After
    fun resetPlugins() = RxJavaPlugins.reset()

    private fun toastText(fragment: Fragment): String {
        // With io on trampoline, the load runs and fails on the calling thread, so after the
        // commit and the idle the toast is already up.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Searched from the window's decor view rather than the fragment's view, since the whole
        // window is where the toast is looked for.
        return (activity.window.decorView.findShown(R.id.error_text) as TextView).text.toString()
    }

    @Test
    fun theOrderListTellsAFailedLoad() {
        assertEquals("Your orders could not be loaded.", toastText(OrderHistoryOverviewFragment.newInstance()))
    }

    @Test
    fun anOrdersDetailTellsAFailedLoad() {
        assertEquals("This order could not be loaded.", toastText(OrderHistoryDetailFragment.create("o1")))
    }
}
