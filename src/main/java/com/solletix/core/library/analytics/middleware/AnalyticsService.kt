package com.solletix.core.library.analytics.middleware

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.solletix.core.library.analytics.AppInstanceIdManager
import com.solletix.core.library.analytics.SessionManager
import com.solletix.core.library.analytics.middleware.AnalyticsEventsPayload.AnalyticsMetadata
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.stores.StoreConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The middleware analytics pipeline: events are kept in [AnalyticsStorage] and sent by
 * [AnalyticsUploader], together with the metadata of the app, the device and the session, once
 * the metadata the server needs is known. Events that could not be sent stay stored for the next
 * upload.
 */
@Singleton
class AnalyticsService @Inject constructor(
    private val dependencies: Dependencies,
    private val uploader: AnalyticsUploader,
    private val storage: AnalyticsStorage
) {
    /**
     * What the app knows of itself, the device and the session; the trackers add what they learn
     * (storefront, visitor, customer, campaign, how the app was opened).
     */
    @Volatile
    var metadata: AnalyticsMetadata = AnalyticsMetadata.INITIAL.copy(
        merchantId = dependencies.storeConfiguration.merchantIdentifier,
        appVersion = dependencies.versionName,
        appId = dependencies.packageName,
        appBuild = dependencies.versionCode.toIntOrNull(),
        deviceOSVersion = Build.VERSION.RELEASE,
        appInstanceId = dependencies.appInstanceIdManager.getOrCreateAppInstanceId()
    )
        private set

    private var pendingUpload: Disposable? = null

    init {
        dependencies.sessionManager.sessionId().subscribe { sessionId ->
            updateMetadata { it.copy(sessionId = sessionId) }
        }
        // The session ends after a long absence: the app's activities tell when it comes back and goes away.
        (dependencies.context as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = dependencies.sessionManager.didBecomeActive()
            override fun onActivityPaused(activity: Activity) = dependencies.sessionManager.willBecomeInactive()
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Replaces the metadata by what [change] makes of it. */
    @Synchronized
    fun updateMetadata(change: (AnalyticsMetadata) -> AnalyticsMetadata) {
        metadata = change(metadata)
    }

    /** Keeps the event and starts an upload in the background. */
    fun track(event: AnalyticsEvent) {
        storage.add(event)
        scheduleUpload()
    }

    @Synchronized
    private fun scheduleUpload() {
        if (pendingUpload?.isDisposed == false) {
            return
        }
        // A failed upload leaves the events stored; the next event or uploadEvents tries again
        pendingUpload = uploadEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(dependencies.mainThread)
            .subscribe({}, {})
    }

    /**
     * Sends the stored events with the current metadata and drops them once the server took them.
     * Nothing is sent while there are no events or while the required metadata is missing.
     */
    fun uploadEvents(): Completable = Completable.defer {
        val payloadMetadata = metadata
        val events = storage.events()
        if (events.isEmpty() || !payloadMetadata.requiredMetaDataIsAvailable) {
            Completable.complete()
        } else {
            uploader.upload(AnalyticsEventsPayload(payloadMetadata, events))
                .doOnComplete { storage.remove(events) }
        }
    }

    /**
     * What the analytics pipeline is built from.
     */
    class Dependencies @Inject constructor(
        val context: Context,
        @Named("mainThread") val mainThread: Scheduler,
        val storeConfiguration: StoreConfiguration,
        val apiService: ApiService,
        val preferences: Preferences,
        @Named("packageVersionName") val versionName: String,
        @Named("packageName") val packageName: String,
        @Named("packageVersionCode") val versionCode: String,
        val sessionManager: SessionManager,
        val appInstanceIdManager: AppInstanceIdManager
    )
}
