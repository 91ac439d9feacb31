package com.solletix.core.viewmodels

import com.solletix.core.R
import com.solletix.core.fragments.StorefrontPickerFragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.push.NotificationsApiController
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale

/**
 * The settings screen: the push notification switch (the installation is registered saying
 * whether it is on), the switch for playing videos over mobile data, the country (storefront) the app shops in,
 * which opens the storefront picker, and the app's version.
 */
class SettingsViewModel(private val dependencies: Dependencies) : FragmentViewModel {

    class Dependencies(
        val resources: Resources,
        val notificationsApiController: NotificationsApiController,
        val storefrontApiController: StorefrontApiController,
        val preferences: Preferences,
        val analyticsTracker: AnalyticsTracker,
        val storeConfiguration: StoreConfiguration,
        val mainThread: Scheduler
    )

    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    val notificationsEnabled: Boolean
        get() = dependencies.preferences.getBoolean(KEY_NOTIFICATIONS_ENABLED, true)

    val mobileDataForVideoEnabled: Boolean
        get() = dependencies.preferences.getBoolean(KEY_MOBILE_DATA_FOR_VIDEO_ENABLED, true)

    /** The country of the current storefront by name, in the device's language. */
    val storefrontLabel: String
        get() = dependencies.storefrontApiController.currentStorefront?.configuration?.country
            ?.takeIf { it.isNotEmpty() }
            ?.let { Locale("", it).getDisplayCountry(Locale.getDefault()) }
            .orEmpty()

    val versionLabel: String
        get() = dependencies.resources.getString(R.string.settings_version_format, dependencies.storeConfiguration.versionName)

    /**
     * Keeps each switch's value, reports it and, for notifications, registers the push
     * installation again. A tap on the country opens the picker; the toolbar's back goes back.
     */
    fun bind(
        notificationSwitchChanges: Observable<Boolean>,
        mobileDataForVideoSwitchChanges: Observable<Boolean>,
        storefrontClicks: Observable<Unit>,
        backClicks: Observable<Unit>
    ): Disposable {
        val subs = CompositeDisposable()
        notificationSwitchChanges.distinctUntilChanged().observeOn(dependencies.mainThread).subscribe { enabled ->
            dependencies.preferences.putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled)
            dependencies.analyticsTracker.eventAccountNotificationSwitchValueChanged(enabled)
            // The installation is registered again at once, saying whether notifications are on.
            dependencies.notificationsApiController.stop()
            dependencies.notificationsApiController.start()
        }.addTo(subs)
        mobileDataForVideoSwitchChanges.distinctUntilChanged().observeOn(dependencies.mainThread).subscribe { enabled ->
            dependencies.preferences.putBoolean(KEY_MOBILE_DATA_FOR_VIDEO_ENABLED, enabled)
            dependencies.analyticsTracker.eventAccountMobileDataForVideoSwitchValueChanged(enabled)
        }.addTo(subs)
        storefrontClicks.subscribe { navigationRequests.onNext(ContentNavigationRequest(StorefrontPickerFragment.newInstance())) }.addTo(subs)
        backClicks.subscribe { navigationRequests.onNext(BackRequest.INSTANCE) }.addTo(subs)
        return subs
    }

    override fun onResume() {
        dependencies.analyticsTracker.viewSettings()
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    companion object {
        const val KEY_NOTIFICATIONS_ENABLED = "key_settings_notifications_enabled"
        const val KEY_MOBILE_DATA_FOR_VIDEO_ENABLED = "key_settings_mobile_data_for_video_enabled"
    }
}
