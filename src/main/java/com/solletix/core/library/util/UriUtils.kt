/*
 * Returns a builder for the Uri without the given query keys, left unbuilt so callers can edit it
 * further.
 */
package com.solletix.core.library.util

import android.net.Uri
import kotlin.jvm.JvmStatic

object UriUtils {

    @JvmStatic
    fun removeQueryParameters(
            uri: Uri,
            removeKeys: Collection<String>): Uri.Builder {

        val queryKeys: Collection<String> = uri.queryParameterNames
        // clearQuery drops every parameter, and kept keys are re-added with only their first
        // value.
        val uriBuilder: Uri.Builder = uri.buildUpon().clearQuery()

        for (key in queryKeys) {
            if (removeKeys.contains(key)) {
                continue
            }
            uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key))
        }

        return uriBuilder
    }
}
