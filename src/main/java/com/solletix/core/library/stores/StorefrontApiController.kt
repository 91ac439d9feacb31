package com.solletix.core.library.stores

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import com.solletix.core.library.api.GlobalScope
import com.solletix.core.library.preferences.DeveloperPreferences
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.settings.Storefront
import com.solletix.core.models.settings.StorefrontRequest
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Knows the storefront the app runs in. The storefront is loaded from the API: the one forced by
 * the launching intent, else the one picked in the storefront picker (preference
 * [KEY_STOREFRONT]), else the one the API suggests for the device's locale and language.
 */
@Singleton
class StorefrontApiController @Inject constructor(
    private val globalScope: GlobalScope,
    private val resources: Resources,
    @Named("mainThread") private val scheduler: Scheduler,
    private val developerPreferences: DeveloperPreferences,
    private val crashReporter: CrashReporter,
    private val preferences: Preferences
) {
    /** The storefront loaded last; null until one is loaded and after it is invalidated. */
    var currentStorefront: Storefront? = null
        private set

    private var forcedStorefrontId: String? = null

    private var storefrontPending = false

    private var lastLocale: Locale? = Locale.getDefault()

    /**
     * A device locale change invalidates a storefront that was suggested for the old locale. A
     * picked or forced storefront stays.
     */
    @JvmField
    val componentCallbacks: ComponentCallbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            val locale = if (newConfig.locales.isEmpty) null else newConfig.locales[0]
            if (locale != null && locale != lastLocale) {
                lastLocale = locale
                if (forcedStorefrontId == null && preferences.getString(KEY_STOREFRONT) == null) {
                    invalidateCurrentStorefront()
                }
            }
        }

        override fun onLowMemory() {
            // Nothing to free
        }
    }

    /**
     * Takes the storefront id from the extra [KEY_STOREFRONT]; the next load fetches that
     * storefront.
     */
    fun setForcedStorefront(extras: Bundle) {
        extras.getString(KEY_STOREFRONT)?.let {
            forcedStorefrontId = it
            invalidateCurrentStorefront()
        }
    }

    fun invalidateCurrentStorefront() {
        currentStorefront = null
    }

    /** Set when another storefront was picked; the app must load it before going on. */
    fun setStorefrontPending(pending: Boolean) {
        storefrontPending = pending
    }

    fun isStorefrontPending(): Boolean = storefrontPending

    /**
     * Loads the storefront (see the class comment) and makes it current. A failure is reported
     * and passed on; the current storefront is then left as it was.
     */
    fun loadStorefront(): Observable<Storefront> {
        val request = forcedStorefrontId?.let { StorefrontRequest.Selected(it) }
            ?: preferences.getString(KEY_STOREFRONT)?.let { StorefrontRequest.Selected(it) }
            ?: StorefrontRequest.Suggested(deviceLocale(), resources.language)
        return request.apiRequest(globalScope)
            .map { Storefront.fromJson(it) }
            .observeOn(scheduler)
            .doOnNext {
                currentStorefront = it
                storefrontPending = false
            }
            .doOnError { crashReporter.reportNonFatal(it) }
    }

    /** The country picked with the storefront, else the device's. */
    private fun deviceLocale(): String {
        val locale = Locale.getDefault()
        val country = preferences.getString(KEY_STOREFRONT_COUNTRY) ?: locale.country
        return "${locale.language}_$country"
    }

    companion object {
        const val KEY_STOREFRONT = "key_storefront"
        const val KEY_STOREFRONT_COUNTRY = "key_storefront_country"
    }
}
