/*
 * Checks that InAppReviewManager launches the review flow once its request succeeds, using the
 * Play library's FakeReviewManager.
 */
package com.solletix.core.library.util

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.android.gms.tasks.Task
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InAppReviewManagerTest {
    @Test
    fun successfulRequestLaunchesTheReviewFlow() {
        val app = RuntimeEnvironment.getApplication()
        val fake = FakeReviewManager(app)
        val launched = mutableListOf<Activity>()
        // Delegates every call to the fake except launchReviewFlow, which first records the
        // activity so the test can see the launch.
        val recording = object : ReviewManager by fake {
            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
                launched.add(activity)
                return fake.launchReviewFlow(activity, reviewInfo)
            }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        InAppReviewManager(app, recording).createReviewRequest(activity)
        // Running queued main-looper work lets the request's completion reach the manager before
        // the check.
        ShadowLooper.idleMainLooper()

        // Exactly one launch, for the activity that made the request.
        assertEquals(listOf(activity), launched)
    }
}
