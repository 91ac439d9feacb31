package com.solletix.core.library.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.SystemUtilProvider
import com.solletix.core.viewmodels.SettingsViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named

/**
 * Keeps this device's push-notification installation known to the API: while started, the
 * installation is registered (`push_notifications/installations`) for each account that comes into
 * effect, with the push service's token, saying whether the device lets the app show notifications
 * and the settings' switch is on. The installation is known by
 * an id made once per device and kept in the preferences.
 */
class NotificationsApiController(
    private val apiService: ApiService,
    private val scheduler: Scheduler,
    private val storefrontApiController: StorefrontApiController,
    private val accountManager: AccountManager,
    private val context: Context,
    private val resources: Resources,
    private val preferences: Preferences,
    private val analyticsTracker: AnalyticsTracker,
    private val crashReporter: CrashReporter,
    private val systemUtilProvider: SystemUtilProvider
) {
    /** What is sent for the installation. */
    class Installation(
        val installation_id: String,
        val platform: String,
        val notifications_enabled: Boolean,
        val token: String?
    )

    private var registration: Disposable? = null

    /** The id of this device's installation, made on first use. */
    val installationId: String
        get() = preferences.getString(KEY_INSTALLATION_ID) ?: UUID.randomUUID().toString().also {
            preferences.putString(KEY_INSTALLATION_ID, it)
        }

    /** The push service's registration token, as it last gave it. */
    var pushToken: String?
        get() = preferences.getString(KEY_PUSH_TOKEN)
        set(value) = preferences.putString(KEY_PUSH_TOKEN, value)

    /**
     * Registers the installation now and again whenever another account comes into effect. A
     * second start while started does nothing. A failed registration is reported and tried again
     * with the next account or start.
     */
    fun start() {
        if (registration?.isDisposed == false) return
        registration = accountManager.effectiveAccount()
            .switchMap { apiService.session.registerPushInstallation(installation()).onErrorComplete { crashReporter.reportNonFatal(it); true } }
            .observeOn(scheduler)
            .subscribe({
                preferences.putLong(KEY_REGISTERED_AT, systemUtilProvider.currentTimeMillis())
            }, { crashReporter.reportNonFatal(it) })
    }

    /** Stops registering; a registration under way is dropped. */
    fun stop() {
        registration?.dispose()
        registration = null
    }

    /**
     * Asks for a push message on this installation when the product is back in stock; answers
     * once the server took the subscription.
     */
    fun subscribeToBackInStock(productId: String): Observable<Unit> =
        apiService.session.subscribeToStock(BackInStockNotificationSpec(null, installationId, productId))

    private fun installation() = Installation(
        installationId,
        PLATFORM,
        NotificationManagerCompat.from(context).areNotificationsEnabled() &&
            preferences.getBoolean(SettingsViewModel.KEY_NOTIFICATIONS_ENABLED, true),
        pushToken
    )

    class Factory @Inject constructor(
        private val apiService: ApiService,
        @Named("mainThread") private val scheduler: Scheduler,
        private val storefrontApiController: StorefrontApiController,
        private val accountManager: AccountManager,
        private val context: Context,
        private val resources: Resources,
        private val preferences: Preferences,
        private val analyticsTracker: AnalyticsTracker,
        private val crashReporter: CrashReporter
    ) {
        fun create(systemUtilProvider: SystemUtilProvider): NotificationsApiController = NotificationsApiController(
            apiService, scheduler, storefrontApiController, accountManager, context, resources, preferences,
            analyticsTracker, crashReporter, systemUtilProvider
        )
    }

    companion object {
        const val KEY_INSTALLATION_ID = "key_push_installation_id"
        const val KEY_PUSH_TOKEN = "key_push_token"
        const val KEY_REGISTERED_AT = "key_push_installation_registered_at"
        private const val PLATFORM = "android"
    }
}
