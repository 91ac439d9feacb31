/*
 * Checks the debug screen tracker under Robolectric by reading the shadow NotificationManager. A
 * resumed activity and an added fragment each post a notification showing their simple class name.
 * Pausing removes the fragment's notification, and an activity start clears fragment
 * notifications. The first test drives this through lifecycle callbacks registered on the
 * application; the second calls the tracker and its callback handler directly.
 */
package com.synelix.debug.utils.screentracking

import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenTrackerImplTest {
    /**
     * A named subclass, so the fragment's simple name can be checked in the notification text.
     */
    class ShownFragment : Fragment()

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun resumedActivityAndFragmentAreShownAsNotifications() {
        /**
         * The callbacks are registered before the activity is built, so they see its create and
         * resume.
         */
        app.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksHandler(ScreenTrackerImpl(app)))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertNotNull((app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("Debug Screen Tracker Channel"))
        assertEquals("FragmentActivity",
            notifications.getNotification(123).extras.getString("android.text"))

        val fragment = ShownFragment()
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "shown").commitNow()
        /**
         * The fragment notification uses id 2.
         */
        assertEquals("ShownFragment", notifications.getNotification(2).extras.getString("android.text"))

        controller.pause()
        assertNull(notifications.getNotification(2))
    }

    @Test
    fun startingAnActivityClearsFragmentNotifications() {
        val tracker = ScreenTrackerImpl(app)
        // The channel is created directly here, as no activity lifecycle has run.
        tracker.createNotificationChannel()
        tracker.createNotification(true, "A")
        tracker.createNotification(true, "B")
        // Only onActivityStarted is called, and it leaves no notifications at all.
        ActivityLifecycleCallbacksHandler(tracker).onActivityStarted(Robolectric.buildActivity(FragmentActivity::class.java).get())
        assertEquals(0, notifications.size())
        // After the clearing, a later fragment notification posts again.
        tracker.createNotification(true, "C")
        assertNotNull(notifications.getNotification(2))
    }
}
