/*
 * Robolectric tests of the application class, taken from RuntimeEnvironment and cast. They check
 * the start-up wiring, the routing of RxJava's global errors, the Sentry beforeSend callback, the
 * tracking of activities with its theme reinitialisation, and the registration of the push
 * service. Private state is read through the reflective field helper, and setStorefront changes
 * the current storefront the same way.
 */
package com.solletix.core

import com.solletix.core.util.field
import android.app.Activity
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solletix.core.activities.setStorefront
import com.solletix.core.library.theming.Rule
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** The application's own jobs, on the application that the manifest names. */
@RunWith(RobolectricTestRunner::class)
class SolletixApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as SolletixApplication

    @Test
    fun startUpJoinsStoreComponentThemeAndMenus() {
        assertNotNull(SolletixApplication.getComponent())
        assertNotNull(SolletixApplication.getObjectWatcher())
        assertTrue(app.themingEngine.rules.size > 100)
        // itemProviders is private, so it is read by reflection.
        val providers = app.menuController.field<List<*>>("itemProviders")
        // The expected provider count depends on the configuration: 5 when the all-subcategory
        // item is shown, otherwise 4.
        assertEquals(if (app.currentStore.configuration.shouldShowAllSubCategoryItem()) 5 else 4, providers.size)
        assertFalse(app.reinitializeThemeOnActivityCreate)
    }

    @Test
    fun rxErrorsGoToNonFatalReportsOrTheThreadsHandler() {
        val io = IOException("offline")
        RxJavaPlugins.onError(io)
        // The IOException is recorded in Crashlytics wrapped as the cause, not as the recorded
        // exception itself.
        assertSame(io, FirebaseCrashlytics.getInstance().recordedExceptions.last().cause)

        val seen = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        // The thread's handler is replaced to capture what RxJava hands it, and the finally block
        // restores it so later tests keep the real handler.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> seen += e }
        val bug = NullPointerException("bug")
        try {
            RxJavaPlugins.onError(bug)
        } finally {
            thread.uncaughtExceptionHandler = before
        }
        assertEquals(listOf<Throwable>(bug), seen)
        // The NullPointerException only reaches the thread handler and is never recorded as a
        // non-fatal.
        assertTrue(FirebaseCrashlytics.getInstance().recordedExceptions.none { it === bug })
    }

    @Test
    fun sentryEventsCarryTheCurrentStorefront() {
        val beforeSend = Sentry.getCurrentHub().options.beforeSend!!
        // Before any storefront is current, events carry no storefront.id tag.
        assertNull(beforeSend.execute(SentryEvent(), Hint())!!.getTag("storefront.id"))
        setStorefront(app.storefrontApiController, "nl")
        // After the storefront "nl" is set, every event passed through beforeSend is tagged with
        // that id.
        assertEquals("nl", beforeSend.execute(SentryEvent(), Hint())!!.getTag("storefront.id"))
    }

    @Test
    fun tracksTheStartedActivityAndReinitialisesTheThemeForLaterOnes() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(first.get(), app.activity)
        // A new rule built from the first rule's selector and declaration acts as a marker,
        // showing whether the engine's rule list is rebuilt.
        val marker = app.themingEngine.rules.first().let { Rule(it.selector, it.declaration) }
        app.themingEngine.addRule(marker, null)
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // With the flag off, creating another activity leaves the rules as they were, marker
        // included.
        assertTrue(marker in app.themingEngine.rules)

        app.reinitializeThemeOnActivityCreate = true
        val third = Robolectric.buildActivity(Activity::class.java).setup()
        // With the flag on, the next activity's creation reinitialises the theme, and the marker
        // is gone.
        assertFalse(marker in app.themingEngine.rules)
        assertSame(third.get(), app.activity)
        second.destroy()
        // Destroying an older activity does not clear the tracked activity; only destroying the
        // current one sets it to null.
        assertSame(third.get(), app.activity)
        third.destroy()
        assertNull(app.activity)
    }

    @Test
    fun thePushServiceIsRegistered() {
        // The query is limited to the app's own package, so exactly one messaging service must
        // answer the intent.
        val services = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(listOf("com.solletix.core.services.SolletixFirebaseMessagingService"), services.map { it.serviceInfo.name })
    }
}
