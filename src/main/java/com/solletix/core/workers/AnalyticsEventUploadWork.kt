package com.solletix.core.workers

import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.middleware.AnalyticsService
import javax.inject.Inject

/**
 * One background upload of the stored analytics events (WorkManager is not part of the app, so
 * whoever schedules uploads runs this). The events the server did not take stay stored and the
 * work asks to be run again.
 */
class AnalyticsEventUploadWork {

    /** How the upload ended. */
    enum class Result { SUCCESS, RETRY }

    @Inject
    lateinit var analyticsService: AnalyticsService

    init {
        SolletixApplication.getComponent().inject(this)
    }

    /** Uploads now, blocking the calling (background) thread until the server answered. */
    fun doWork(): Result =
        try {
            analyticsService.uploadEvents().blockingAwait()
            Result.SUCCESS
        } catch (e: RuntimeException) {
            Result.RETRY
        }
}
