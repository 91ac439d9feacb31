package com.solletix.core.library.deeplinks

import android.net.Uri
import com.solletix.core.library.api.ApiService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the app's own deep links from web links that the API has to turn into a deep link first.
 */
@Singleton
class DeeplinkApiController @Inject constructor(private val apiService: ApiService) {

    /** The app's own link for [uri], or null when it is not one of the app's links. */
    fun ownDeeplink(uri: Uri?): DeeplinkUri? = DeeplinkUri.parse(uri)
}
