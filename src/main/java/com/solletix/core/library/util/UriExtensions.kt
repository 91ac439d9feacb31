/*
 * Extensions on Uri that collect query parameters by name prefix, such as the utm_ ones, and check
 * that a host and a scheme are both present.
 */
package com.solletix.core.library.util

import android.net.Uri

object UriExtensions {
    private const val UTM_PREFIX = "utm_"
    fun Uri.extractUtmParameters(): Map<String, String> = extractParametersByPrefix(UTM_PREFIX)

    private fun Uri.extractParametersByPrefix(prefix: String): Map<String, String> {
        val params = mutableMapOf<String,String>()
        val queryParameterNames = this.queryParameterNames

        queryParameterNames.filter { Regex("^$prefix").containsMatchIn(it) }
            .forEach {
                // A null lookup result is stored as an empty string.
                params[it] = this.getQueryParameter(it) ?: ""
            }
        return params
    }

    fun Uri.validate(): Boolean = !host.isNullOrBlank() && !scheme.isNullOrBlank()
}
