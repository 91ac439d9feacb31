/*
 * Exercises the local-storage extension's Set and Get calls, which share one in-memory preferences
 * store, so a value written by Set is read by Get. Keys are independent, a later Set overwrites an
 * earlier one, and a null value clears the key. Malformed bodies and missing keys come back as
 * error answers.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.preferences.InMemoryPreferences
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Maybe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalStorageAdvancedExtensionTest {

    private val noUrl: Maybe<Optional<String>> = Maybe.just(Optional.empty())

    @Test
    fun pageValuesAreKeptByKeyAndANullValueRemovesTheKey() {
        val storage = LocalStorageAdvancedExtension(
            LocalStorageAdvancedExtension.Dependencies(InMemoryPreferences(), TestApi("").accountManager)
        )
        val set = storage.Set()
        val get = storage.Get()
        fun call(extension: WebViewAdvancedExtension, body: String) = extension.getResponse(body, noUrl)!!.blockingGet()

        assertEquals("""{"status":"success"}""", call(set, """{"parameters":{"key":"size","value":"M"}}"""))
        // This second Set on "size" replaces "M", so Get later answers "L".
        call(set, """{"parameters":{"key":"size","value":"L"}}""")
        call(set, """{"parameters":{"key":"fit","value":"slim"}}""")
        assertEquals("""{"status":"success","data":"L"}""", call(get, """{"parameters":{"key":"size"}}"""))

        call(set, """{"parameters":{"key":"size","value":null}}""")
        // After the null Set, Get answers a JSON null for size, while fit keeps its value.
        assertEquals("""{"status":"success","data":null}""", call(get, """{"parameters":{"key":"size"}}"""))
        assertEquals("""{"status":"success","data":"slim"}""", call(get, """{"parameters":{"key":"fit"}}"""))

        // A Get without a key is invalidKey; a body cut off mid-JSON is unexpectedRequest.
        assertEquals("""{"status":"error","error":"invalidKey"}""", call(get, """{"parameters":{}}"""))
        assertEquals("""{"status":"error","error":"unexpectedRequest"}""", call(set, """{"parameters":"""))
    }
}
