/*
 * Supplies an OkHttp interceptor that adds a device identifier header to requests sent to the API
 * host. The identifier is created lazily on the first matching request, from an injected UUID
 * source and a MAC of that UUID. It is then kept in preferences, so later requests and later runs
 * reuse it.
 */
package com.solletix.core.library.util

import com.solletix.core.library.preferences.Preferences
import java.util.UUID
import java.util.concurrent.Callable
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

// Provides an interceptor that adds a persistent device identifier header to requests sent to the API host
@Singleton
class DeviceIdInterceptorProvider @Inject constructor (
    val preferences: Preferences,
    @Named("random") val uuidProvider: Callable<UUID>
) : NetworkInterceptorProvider {

    /// returns the stored identifier, or builds one from a random UUID and a truncated HMAC signature and stores it
    fun deviceId() : String {
        // A stored value wins. The generation branch runs only while the preference is absent, and
        // it stores its result before returning.
        return preferences.getString(preferenceKey) ?: run {

            val mac = Mac.getInstance(macAlgorithm)
            mac.init(SecretKeySpec(secretKey.toByteArray(), macAlgorithm))
            val randomUuid = uuidProvider.call().toString()
            // The MAC of the UUID text is folded into one string, and its first six characters
            // become the suffix. The stored value takes the form 1-<uuid>-<suffix>.
            val hash = mac.doFinal(randomUuid.toByteArray())
                .fold("") { str, it -> str + "".format(it) }.substring(0, 6)

            "1-$randomUuid-$hash"
                .also {
                    preferences.putString(preferenceKey, it)
                }
        }
    }

    override fun getNetworkInterceptor(apiUrl: String): Interceptor {
        // If apiUrl does not parse, baseUrl is null. No request host can equal it, so no request
        // gets the header.
        val baseUrl = apiUrl.toHttpUrlOrNull()?.host

        return Interceptor { chain ->

            if (chain.request().url.host != baseUrl) {
                chain.proceed(chain.request())
            } else {
                // deviceId runs for every matching request, but after the first one it only reads
                // preferences.
                chain.proceed(chain.request().newBuilder()
                    .addHeader(headerName, deviceId())
                    .build())
            }
        }
    }

    companion object {
        /**
         * These constants are computed once, when the companion is first used, and are shared by
         * every instance.
         */
        val headerName = QrdlWPgAD4V0cSHcjTWvCQ.INSTANCE.wsM03n0ifeFVaSF1kvquZw(byteArrayOf())
        val preferenceKey = QrdlWPgAD4V0cSHcjTWvCQ.INSTANCE.wsM03n0ifeFVaSF1kvquZw(byteArrayOf())
        val secretKey = QrdlWPgAD4V0cSHcjTWvCQ.INSTANCE.wsM03n0ifeFVaSF1kvquZw(byteArrayOf())
        val macAlgorithm = QrdlWPgAD4V0cSHcjTWvCQ.INSTANCE.wsM03n0ifeFVaSF1kvquZw(byteArrayOf())
    }
}
