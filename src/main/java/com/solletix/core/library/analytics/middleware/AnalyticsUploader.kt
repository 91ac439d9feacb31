package com.solletix.core.library.analytics.middleware

import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sends payloads of analytics events to the API's events endpoint.
 */
@Singleton
class AnalyticsUploader @Inject constructor(private val dependencies: AnalyticsService.Dependencies) {

    /** Completes when the server took the payload; an HTTP error or a failed connection is an error. */
    fun upload(payload: AnalyticsEventsPayload): Completable =
        Completable.defer { dependencies.apiService.global.postEvents(payload.getJson()) }
}
