package com.solletix.core.library.util

import okhttp3.Interceptor

/**
 * Gives the network interceptor that marks requests sent to the API host.
 */
interface NetworkInterceptorProvider {
    fun getNetworkInterceptor(apiUrl: String): Interceptor
}
