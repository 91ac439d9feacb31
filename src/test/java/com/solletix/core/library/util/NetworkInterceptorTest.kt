/*
 * Checks DeviceIdInterceptorProvider with in-memory preferences and a fixed UUID source, so
 * generated ids do not vary between runs. The client puts the provider's interceptor in front of
 * one that records the request and answers 200 locally. What reaches the second interceptor shows
 * what the first one changed or stopped.
 */
package com.solletix.core.library.util

import com.solletix.core.library.preferences.InMemoryPreferences
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID
import java.util.concurrent.Callable

/** The device-id header; the hidden strings it rests on decode to nothing in this build. */
class NetworkInterceptorTest {
    private val preferences = InMemoryPreferences()
    private val provider = DeviceIdInterceptorProvider(preferences, Callable { UUID(1, 2) })
    private var seen: Request? = null

    private fun client() = OkHttpClient.Builder()
        .addInterceptor(provider.getNetworkInterceptor("https://api.shop.test/v1/"))
        .addInterceptor(Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        })
        .build()

    @Test
    fun requestsToOtherHostsPassUnchanged() {
        client().newCall(Request.Builder().url("https://images.cdn.test/a.jpg").build()).execute().close()
        // A host outside the given API base URL gets no headers at all.
        assertEquals(0, seen!!.headers.size)
    }

    @Test
    fun storedIdIsReusedWithoutSigning() {
        preferences.putString(DeviceIdInterceptorProvider.preferenceKey, "1-stored-abcdef")
        // An id already in the preferences is returned as stored.
        assertEquals("1-stored-abcdef", provider.deviceId())
    }

    @Test
    fun apiHostRequestStopsAtTheUndecodedStrings() {
        val failure = runCatching {
            client().newCall(Request.Builder().url("https://api.shop.test/v1/products").build()).execute()
        }.exceptionOrNull()
        assertTrue(failure != null)
        // The request to the API host throws before it reaches the recording interceptor, so
        // nothing is recorded.
        assertNull(seen)
    }
}
