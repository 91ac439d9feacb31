package com.solletix.core.library.onboarding

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.push.NotificationsApiController
import com.solletix.core.library.stores.StoreConfiguration
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Decides which onboarding pages are still to be shown. A page is shown until onboarding is
 * dismissed with it in the list; the dismissal stores 1 under the page's preferences key.
 * The loyalty and account pages are for guests only, the loyalty page only when the store has a
 * loyalty programme. The push page comes again once on Android 13 and later for a shopper who saw
 * it before the system asked for the notification permission and has notifications off.
 */
class OnboardingController @Inject constructor(
    private val context: Context,
    private val preferences: Preferences,
    private val storeConfiguration: StoreConfiguration,
    private val accountManager: AccountManager,
    @Suppress("UNUSED_PARAMETER") notificationsApiController: NotificationsApiController
) {

    /** One onboarding page: the fragment to push ([request], new on each read) and its preferences key. */
    class OnboardingSpec(val preferencesKey: String, private val fragment: () -> Fragment) {
        val request: Fragment
            get() = fragment()
    }

    /**
     * The pages still to be shown, in stack order: the container pushes them in this order, so the
     * last one is seen first (loyalty, then account, then push notifications). Waits for the
     * account in effect.
     */
    fun getOnBoardingSpecList(): Single<List<OnboardingSpec>> =
        accountManager.effectiveAccount()
            .firstOrError()
            .map { account ->
                val specs = ArrayList<OnboardingSpec>()
                if (shouldShowPushNotifications()) {
                    specs.add(OnboardingSpec(KEY_PUSH_NOTIFICATIONS_SHOWN) { OnboardingPushNotificationsFragment.newInstance() })
                }
                if (account.isGuest && !wasShown(KEY_ACCOUNT_SHOWN)) {
                    specs.add(OnboardingSpec(KEY_ACCOUNT_SHOWN) { OnboardingAccountFragment.newInstance() })
                }
                if (account.isGuest && storeConfiguration.loyaltyConfiguration.isEnabled && !wasShown(KEY_LOYALTY_SHOWN)) {
                    specs.add(OnboardingSpec(KEY_LOYALTY_SHOWN) { OnboardingLoyaltyFragment.newInstance() })
                }
                specs as List<OnboardingSpec>
            }

    private fun shouldShowPushNotifications(): Boolean {
        if (!wasShown(KEY_PUSH_NOTIFICATIONS_SHOWN)) return true
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !wasShown(KEY_PUSH_NOTIFICATIONS_SHOWN_FOR_ANDROID_13_MIGRATION) &&
            !NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    private fun wasShown(key: String) = preferences.getInt(key, 0) != 0

    companion object {
        const val KEY_LOYALTY_SHOWN = "key_onboarding_loyalty_shown"
        const val KEY_ACCOUNT_SHOWN = "key_onboarding_account_shown"
        const val KEY_PUSH_NOTIFICATIONS_SHOWN = "key_onboarding_push_notifications_shown"
        const val KEY_PUSH_NOTIFICATIONS_SHOWN_FOR_ANDROID_13_MIGRATION =
            "key_onboarding_push_notifications_shown_for_android_13_migration"
    }
}
