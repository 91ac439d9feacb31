package com.solletix.core.viewmodels.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import com.solletix.core.R
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.onboarding.OnboardingController
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.push.NotificationsApiController
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named

/**
 * The onboarding page that asks for push notifications. Yes asks the system for the notification
 * permission where it needs one (Android 13 and later), then registers the installation again so
 * the API learns whether notifications are on; no leaves the page. Either answer keeps the page
 * from coming again.
 */
class OnboardingPushNotificationsViewModel(private val dependencies: Dependencies) : OnboardingAnswersViewModel(
    dependencies.preferences,
    listOf(OnboardingController.KEY_PUSH_NOTIFICATIONS_SHOWN, OnboardingController.KEY_PUSH_NOTIFICATIONS_SHOWN_FOR_ANDROID_13_MIGRATION)
) {

    class Dependencies @Inject constructor(
        val resources: Resources,
        val context: Context,
        val preferences: Preferences,
        val analyticsTracker: AnalyticsTracker,
        val notificationsApiController: NotificationsApiController,
        val storeConfiguration: StoreConfiguration,
        @Named("mainThread") val mainThread: Scheduler
    )

    private var permissionResults: Observable<Boolean> = Observable.empty()

    val icon: Drawable?
        get() = dependencies.resources.getDrawable(R.string.asset_onboarding_push_notifications_icon)

    val title: String
        get() = dependencies.resources.getString(R.string.onboarding_push_notifications_title)

    val message: String
        get() = dependencies.resources.getString(R.string.onboarding_push_notifications_message)

    val yesButtonTitle: String
        get() = dependencies.resources.getString(R.string.onboarding_push_notifications_yes_button_title)

    val noButtonTitle: String
        get() = dependencies.resources.getString(R.string.onboarding_push_notifications_no_button_title)

    /**
     * Takes the page's button clicks and the answers of the system's permission dialog (true when
     * granted). The clicks are tracked once each, however many subscribers there are.
     */
    fun bind(yesClicks: Observable<Unit>, noClicks: Observable<Unit>, permissionResults: Observable<Boolean>): Disposable {
        this.permissionResults = permissionResults.observeOn(dependencies.mainThread).share()
        return bindAnswers(yesClicks, dependencies.analyticsTracker::eventOnboardingPagePushNotificationsYesButtonTapped,
            noClicks, dependencies.analyticsTracker::eventOnboardingPagePushNotificationsNoButtonTapped) {
            this.permissionResults = Observable.empty()
        }
    }

    override fun onAppear() {
        dependencies.analyticsTracker.viewOnboardingPagePushNotifications()
    }

    /** The permission to ask the system for, on each yes click that needs one. */
    fun permissionRequests(): Observable<String> =
        yesClicks.filter { needsPermission() }.map { Manifest.permission.POST_NOTIFICATIONS }

    /**
     * The page is left after no, and after yes once the permission is settled (granted or not);
     * the installation is registered again on the way.
     */
    override fun navigationRequests(): Observable<NavigationRequest> {
        val yesDone = Observable.merge(
            yesClicks.filter { !needsPermission() },
            permissionResults.map { Unit }
        ).doOnNext {
            dependencies.notificationsApiController.stop()
            dependencies.notificationsApiController.start()
        }
        return Observable.merge(yesDone, noClicks).map { BackRequest.INSTANCE }
    }

    private fun needsPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(dependencies.context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
}
