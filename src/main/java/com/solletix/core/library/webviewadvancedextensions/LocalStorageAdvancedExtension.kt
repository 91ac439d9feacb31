/*
 * Keeps string key/value pairs for a web page in Preferences, one string set per account. Set and
 * Get are inner extension classes that share the outer setId and entries helpers. setId picks the
 * set name from the first effective account. entries decodes each stored JSON string into an
 * Entry. Set rewrites the whole set with the key replaced or removed, and Get returns the first
 * matching value or JSON null.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Maybe
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import javax.inject.Inject
import javax.inject.Singleton

/**
 * toMutableSet makes a new set, so toApply never changes the set that getStringSet returned; the
 * result is written back whole.
 */
internal fun Preferences.applyToStringSet(setId: String, toApply: (MutableSet<String>) -> Unit) {
    val edit = getStringSet(setId, setOf()).toMutableSet()
    toApply(edit)
    putStringSet(setId, edit)
}

/**
 * A small key-value store the page keeps on the device, one per account (guests share one):
 * [Set] writes `{"parameters":{"key":...,"value":...}}` (a null value removes the key), [Get]
 * reads `{"parameters":{"key":...}}`.
 */
@Singleton
class LocalStorageAdvancedExtension @Inject constructor(private val dependencies: Dependencies) {

    companion object {
        const val SET_METHOD_NAME = "setLocalStorageItem"
        const val GET_METHOD_NAME = "getLocalStorageItem"
        /**
         * Example: handle "abc" gives webview_local_storage_abc. A guest account, or an account
         * stream that completes empty, gives webview_local_storage_guest.
         */
        private const val SET_ID_PREFIX = "webview_local_storage_"
    }

    class Dependencies @Inject constructor(
        val preferences: Preferences,
        val accountManager: AccountManager
    )

    /** Each stored entry is one JSON-encoded [Entry] in the account's string set. */
    private fun setId(): Maybe<String> =
        dependencies.accountManager.effectiveAccount()
            .firstElement()
            .map { account -> SET_ID_PREFIX + if (account.isGuest) "guest" else account.handle }
            .defaultIfEmpty(SET_ID_PREFIX + "guest")
            .toMaybe()

    /**
     * Strings that fail to decode are dropped, so they also vanish from the set at the next Set.
     */
    private fun entries(setId: String, json: Json): List<Entry> =
        dependencies.preferences.getStringSet(setId, setOf()).mapNotNull {
            try {
                json.decodeFromString<Entry>(it)
            } catch (e: Exception) {
                null
            }
        }

    inner class Set : WebViewAdvancedExtension(method = SET_METHOD_NAME) {
        override fun getResponse(s: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
            val parameters = try {
                json.decodeFromString<Model>(s).parameters
            } catch (e: Exception) {
                return WebViewAdvancedExtensionResponse.Error(error = "unexpectedRequest").maybe
            }
            // value is not checked: a null value is allowed and means delete.
            val key = parameters?.key ?: return WebViewAdvancedExtensionResponse.Error(error = "invalidKey").maybe
            // All reads and writes happen inside map, so nothing is stored until the returned
            // Maybe is subscribed.
            return setId().map { setId ->
                val kept = entries(setId, json).filter { it.key != key }
                dependencies.preferences.applyToStringSet(setId) { set ->
                    set.clear()
                    kept.forEach { set.add(json.encodeToString(it)) }
                    // Example: setting "a" to "1" over a stored a/"0" leaves only a/"1"; with a
                    // null value, a is left out.
                    parameters.value?.let { set.add(json.encodeToString(Entry(key, it))) }
                }
                WebViewAdvancedExtensionResponse.Success().stringify
            }
        }
    }

    inner class Get : WebViewAdvancedExtension(method = GET_METHOD_NAME) {
        override fun getResponse(s: String, viewUrl: Maybe<Optional<String>>): Maybe<String> {
            // The elvis applies to the whole try expression, so a decoded request without
            // parameters or key yields invalidKey.
            val key = try {
                json.decodeFromString<Model>(s).parameters?.key
            } catch (e: Exception) {
                return WebViewAdvancedExtensionResponse.Error(error = "unexpectedRequest").maybe
            } ?: return WebViewAdvancedExtensionResponse.Error(error = "invalidKey").maybe
            return setId().map { setId ->
                val value = entries(setId, json).firstOrNull { it.key == key }?.value
                // A key that is not stored is still a success, carrying JSON null.
                WebViewAdvancedExtensionResponse.Success(value?.let { JsonPrimitive(it) } ?: JsonNull).stringify
            }
        }
    }

    /**
     * value is non-null, so a deleted key has no Entry at all.
     */
    @Serializable
    data class Entry(val key: String, val value: String)

    @Serializable
    data class Model(val parameters: Parameters?) {
        @Serializable
        data class Parameters(val key: String?, val value: String?)
    }
}
