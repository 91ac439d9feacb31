package com.solletix.core.fragments.orders

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solletix.core.R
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

    @After
    fun resetPlugins() = RxJavaPlugins.reset()

    private fun toastTexts(fragment: Fragment): List<String> {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.id == R.id.error_text) texts += (view as TextView).text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        return texts
    }

    @Test
    fun theOrderListTellsAFailedLoad() {
        assertEquals(listOf("Your orders could not be loaded."), toastTexts(OrderHistoryOverviewFragment.newInstance()))
    }

    @Test
    fun anOrdersDetailTellsAFailedLoad() {
        assertEquals(listOf("This order could not be loaded."), toastTexts(OrderHistoryDetailFragment.create("o1")))
    }
}
