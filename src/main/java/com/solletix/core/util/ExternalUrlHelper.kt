package com.solletix.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Answers questions about urls that leave the web view.
 */
class ExternalUrlHelper(private val context: Context) {

    /**
     * True when an activity of this app itself declares that it views the url.
     */
    fun canOpenUrlInApp(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }
}
