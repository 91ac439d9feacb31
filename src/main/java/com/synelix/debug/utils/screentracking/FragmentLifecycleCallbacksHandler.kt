/*
 * Mirrors fragment resume and pause into the tracker, posting a fragment notification on resume
 * and cancelling the one stored under the same class name on pause.
 */
package com.synelix.debug.utils.screentracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentLifecycleCallbacksHandler(private val screenTracker: ScreenTracker) :
    FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fm, fragment)
        // Skipped when the fragment has no attached activity.
        fragment.activity?.let {
            screenTracker.createNotification(true, fragment.javaClass.simpleName)
        }
    }

    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentPaused(fm, fragment)
        fragment.activity?.let {
            screenTracker.cancelSingleFragmentNotification(fragment.javaClass.simpleName)
        }
    }
}
