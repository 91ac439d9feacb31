/*
 * Feeds application-wide activity callbacks into a ScreenTracker. Creation makes sure the
 * notification channel exists (API 26 and up) and attaches fragment callbacks. Start clears the
 * fragment notifications, and resume posts the activity's class name. With a null tracker, every
 * callback does nothing.
 */
package com.synelix.debug.utils.screentracking

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class ActivityLifecycleCallbacksHandler(private val screenTracker: ScreenTracker?) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, p1: Bundle?) {
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            screenTracker?.createNotificationChannel()
        }
        screenTracker?.let {
            if (activity is FragmentActivity) {
                // Passing true registers recursively, so fragments nested inside other fragments
                // are reported too.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    FragmentLifecycleCallbacksHandler(it),
                    true
                )
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        screenTracker?.cancelOldFragmentNotification()
    }

    override fun onActivityResumed(activity: Activity) {
        screenTracker?.createNotification(false, activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, p1: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
