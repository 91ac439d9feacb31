package com.solletix.core.library.api

import android.net.Uri
import com.solletix.core.library.stores.StoreConfiguration
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds API addresses on the store's API endpoint; the paths come from [Endpoints].
 */
@Singleton
class ApiUrlBuilder @Inject constructor(private val storeConfiguration: StoreConfiguration) {

    /**
     * A builder positioned at the API root, ready for a path to be appended.
     */
    fun builder(): Uri.Builder = Uri.parse(storeConfiguration.effectiveApiEndpoint).buildUpon()

    /**
     * The address of a path relative to the API root, e.g. "stores/12".
     */
    fun url(path: String): Uri {
        // A path may carry its own query, e.g. "branded_media/account_header/phone?format=blurred"
        val relative = Uri.parse(path)
        val builder = builder().appendEncodedPath(relative.encodedPath)
        relative.encodedQuery?.let { query ->
            val existing = builder.build().encodedQuery
            builder.encodedQuery(if (existing.isNullOrEmpty()) query else "$existing&$query")
        }
        return builder.build()
    }
}
