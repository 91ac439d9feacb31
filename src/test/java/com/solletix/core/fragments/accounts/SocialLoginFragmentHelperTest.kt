/*
 * Robolectric tests for SocialLoginFragmentHelper.handleLoginUrl, which opens a login URL in an
 * external handler. installBrowser registers fake packages in the shadow package manager, each
 * with an activity that handles VIEW intents for http and https, so each test controls how many
 * handlers match. Each test reads the started intent back from the shadow activity. Start failures
 * go to a CrashReporter that collects each throwable into reported.
 */
package com.solletix.core.fragments.accounts

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialLoginFragmentHelperTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val reported = mutableListOf<Throwable>()
    /**
     * The reporter lambda appends every throwable the helper reports, so a test can count the
     * reports and inspect them.
     */
    private val helper = SocialLoginFragmentHelper(CrashReporter { reported += it })

    private fun installBrowser(packageName: String) {
        val packageManager = shadowOf(activity.packageManager)
        // The package must be installed before its activity and intent filter can be resolved as a
        // handler.
        packageManager.installPackage(PackageInfo().apply { this.packageName = packageName })
        val component = ComponentName(packageName, "$packageName.Browser")
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
            addDataScheme("http")
        })
    }

    @Test
    fun severalHandlersAreOfferedInAChooserEachOnce() {
        installBrowser("org.browser.one")
        installBrowser("org.browser.two")

        helper.handleLoginUrl(activity, SocialLoginViewModel.SuccessUrlResult("https://login.example/sso?x=1"))

        // With two matching handlers, the helper starts a chooser intent. One handler's intent is
        // the chooser's target and the others come as initial intents.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        @Suppress("DEPRECATION")
        val target = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val initial = started.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { it as Intent }
        // Joining the target with the initial intents and sorting them makes the check independent
        // of which handler became the target; each package must appear exactly once.
        val packages = (initial + target).map { it.`package` }.sorted()
        assertEquals(listOf("org.browser.one", "org.browser.two"), packages)
        // The URL reaches the target unchanged, including its query.
        assertEquals("https://login.example/sso?x=1", target.dataString)
    }

    @Test
    fun aSingleHandlerIsTargetedAndFailuresAreReported() {
        installBrowser("org.browser.one")

        helper.handleLoginUrl(activity, SocialLoginViewModel.SuccessUrlResult("https://login.example/sso"))
        val started = shadowOf(activity).nextStartedActivity
        // With a single handler, no chooser is shown: a VIEW intent is aimed at that package
        // directly.
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("org.browser.one", started.`package`)

        // A context whose two-argument startActivity throws. The test passes only if the helper
        // returns normally and reports one throwable whose cause is that exception.
        val failing = object : ContextWrapper(activity) {
            override fun startActivity(intent: Intent, options: Bundle?) = throw ActivityNotFoundException("none")
        }
        helper.handleLoginUrl(failing, SocialLoginViewModel.SuccessUrlResult("https://login.example/sso"))
        assertEquals(1, reported.size)
        assertTrue(reported[0].cause is ActivityNotFoundException)

        // a failed address opens nothing
        helper.handleLoginUrl(activity, SocialLoginViewModel.FailureUrlResult(RuntimeException()))
        // The earlier intent was already consumed, so null here means the failure result started
        // nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
