package com.solletix.core.library.reactive

import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * Holds the app's HTTP client for calls made as Observables. No present caller makes one yet.
 */
class RxOkHttpWrapper @Inject constructor(private val httpClient: OkHttpClient)
