/*
 * Checks InstallReferrerManager against a store app faked on the Robolectric device. When one is
 * installed and answers with a referrer, that referrer is emitted exactly once; when none is
 * installed, nothing is emitted. installStore installs the package, makes the referrer intent
 * resolve to its service, and has binding to that service return a stub.
 */
package com.solletix.core.library.analytics

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InstallReferrerManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Puts a store app on the device whose referrer service answers with [referrer]. */
    private fun installStore(referrer: String) {
        // The package and service names must match across the install, the resolve info and the
        // bound stub, or the binding can't be made.
        val store = "com.android.vending"
        val service = ComponentName(store, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = store
            @Suppress("DEPRECATION")
            versionCode = 80837300
        })
        packageManager.addResolveInfoForIntent(
            Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = store; name = service.className } }
        )
        shadowOf(app).setComponentNameAndServiceForBindService(service, object : IGetInstallReferrerService.Stub() {
            // The override returns the referrer together with a click time of 10 and an
            // install-begin time of 20 seconds, in the keys the referrer reply uses.
            override fun c(request: Bundle?): Bundle = bundleOf(
                "install_referrer" to referrer,
                "referrer_click_timestamp_seconds" to 10L,
                "install_begin_timestamp_seconds" to 20L
            )
        })
    }

    @Test
    fun referrerIsReadOnceFromTheStore() {
        installStore("utm_source=newsletter")
        val details = InstallReferrerManager(app).referrerDetails().test()
        // Runs the connection callbacks posted to the main looper before the results are read.
        ShadowLooper.idleMainLooper()
        assertEquals("utm_source=newsletter", details.values().single()!!.installReferrer)
    }

    @Test
    fun deviceWithoutStoreGivesNoReferrer() {
        val details = InstallReferrerManager(app).referrerDetails().test()
        ShadowLooper.idleMainLooper()
        // Without the store package no connection is made, and the stream emits nothing.
        details.assertNoValues()
    }
}
