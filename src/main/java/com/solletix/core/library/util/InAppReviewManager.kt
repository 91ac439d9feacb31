/*
 * Requests review info from Play's in-app review API and, if that request succeeds, launches the
 * review flow on the given activity. The injected secondary constructor builds the ReviewManager
 * from the context. The primary constructor lets a ReviewManager be supplied directly.
 */
package com.solletix.core.library.util

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppReviewManager constructor(
    val context: Context,
    private val reviewManager: ReviewManager
) {

    @Inject
    constructor(context: Context) : this(
        context,
        ReviewManagerFactory.create(context)
    )

    fun createReviewRequest(activity: Activity) {

        val requestTask = reviewManager.requestReviewFlow()

        // A failed request is dropped without any callback, and the result of launching the flow
        // is not observed.
        requestTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result

                reviewManager.launchReviewFlow(activity, reviewInfo)
            }
        }
    }
}
