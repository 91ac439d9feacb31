/*
 * Opens a social login URL from the view model in a Custom Tab and decides which installed app
 * handles it. handleLoginUrl resolves activities for the URL and drops this app's own package. If
 * nothing is left, it queries again with a generic web URL. It then launches without a target,
 * targets the single handler, or shows a chooser. Any exception on this path is reported to the
 * crash reporter as non-fatal and is not rethrown.
 */
package com.solletix.core.fragments.accounts

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel

/**
 * The crash reporter is the only state kept between calls; each call builds its own intent.
 */
class SocialLoginFragmentHelper(val crashReporter: CrashReporter) {

    fun handleLoginUrl(context: Context, urlResult: SocialLoginViewModel.UrlResult) {
        val intentBuilder = CustomTabsIntent.Builder()

        val customTabsIntent = intentBuilder.build()

        try {
            when (urlResult) {
                is SocialLoginViewModel.SuccessUrlResult -> {
                    // The data URI is set before querying so that resolution matches apps that can
                    // open this exact login URL.
                    customTabsIntent.intent.data = Uri.parse(urlResult.url)

                    val flags = PackageManager.MATCH_DEFAULT_ONLY
                    var resolvedActivityList = context.packageManager.queryIntentActivities(customTabsIntent.intent, flags)
                    resolvedActivityList = resolvedActivityList.filter {
                        // filter out our own package
                        it.activityInfo.packageName != context.packageName
                    }


                    // The inner intent shadows the outer one only inside this block, so the
                    // fallback query changes which packages are considered while the intent
                    // launched below still carries the login URL.
                    if (resolvedActivityList.isEmpty()) {
                        // nothing resolved the login URL, query again with a generic web URL
                        val customTabsIntent = intentBuilder.build()
                        customTabsIntent.intent.data = Uri.parse("http://www.example.org")
                        resolvedActivityList = context.packageManager.queryIntentActivities(customTabsIntent.intent, flags)
                        resolvedActivityList = resolvedActivityList.filter {
                            // filter out our own package
                            it.activityInfo.packageName != context.packageName
                        }
                    }

                    when {
                        // With no handler the intent has no package and the system resolves it; if
                        // that fails, the exception lands in the catch block.
                        resolvedActivityList.isEmpty() -> {
                            context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                        }
                        resolvedActivityList.size == 1 -> {
                            // a single handler: target it directly
                            customTabsIntent.intent.setPackage(resolvedActivityList[0].activityInfo.packageName)
                            context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                        }
                        else -> {
                            // Each copy keeps the URL and Custom Tabs extras of the built intent
                            // but is pinned to one package.
                            val resolvedIntents = resolvedActivityList.map { resolveInfo ->
                                // create a copy
                                Intent(customTabsIntent.intent).apply {
                                    setPackage(resolveInfo.activityInfo.packageName)
                                }
                            }
                            // show chooser
                            val intent = Intent.createChooser(resolvedIntents.last(), null).apply {
                                // With handlers A, B and C, the chooser targets C and A and B are
                                // added as initial intents, so each handler is offered once.
                                putExtra(Intent.EXTRA_INITIAL_INTENTS, resolvedIntents.dropLast(1).toTypedArray())
                            }
                            context.startActivity(intent, customTabsIntent.startAnimationBundle)
                        }
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            // The outer intent is resolved here only to build the report message; the exception is
            // swallowed after reporting.
            val resolvedActivity = customTabsIntent.intent.resolveActivity(context.packageManager)
            crashReporter.reportNonFatal(RuntimeException("Tried to use $resolvedActivity for social login. Intent extras: ${customTabsIntent.intent.extras}", e))
        }
    }
}
