/*
 * Covers the isMethodAvailable and dismissAppExtension extensions and a string-set helper of
 * InMemoryPreferences. isMethodAvailable answers success only for names in the list given to
 * setSupportedMethodList. dismissAppExtension answers success and emits one back-navigation event
 * on its event stream.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.preferences.InMemoryPreferences
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import io.reactivex.rxjava3.core.Maybe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewAdvancedExtensionBuiltInsTest {

    private val noUrl: Maybe<Optional<String>> = Maybe.just(Optional.empty())
    private val success = """{"status":"success"}"""

    private fun invalid(name: String) = """{"status":"error","error":"$name"}"""

    @Test
    fun isMethodAvailableAnswersFromTheSupportedList() {
        val extension = IsMethodAvailableAdvancedExtension()
        extension.setSupportedMethodList(listOf("isMethodAvailable", "dismissAppExtension"))

        fun ask(body: String) = extension.getResponse(body, noUrl).blockingGet()

        assertEquals(success, ask("""{"parameters":{"methodName":"dismissAppExtension"}}"""))
        // addToCart is well formed but not in the list, and a missing methodName gets the same
        // answer; only a truncated body is unexpectedRequest.
        assertEquals(invalid("invalidMethodName"), ask("""{"parameters":{"methodName":"addToCart"}}"""))
        assertEquals(invalid("invalidMethodName"), ask("""{"parameters":{}}"""))
        assertEquals(invalid("unexpectedRequest"), ask("""{"parameters":"""))
    }

    @Test
    fun dismissAppExtensionAnswersAndAsksToGoBack() {
        val extension = CloseWebViewAdvancedExtension()
        val events = extension.webViewAdvancedExtensionEvents().test()

        val response = extension.getResponse("{}", noUrl)
        // Nothing is emitted when getResponse returns; the event appears only once the response is
        // subscribed.
        events.assertNoValues()
        assertEquals(success, response.blockingGet())

        events.assertValueCount(1)
        val event = events.values()[0] as WebViewAdvancedExtension.Event.Navigation
        assertSame(BackRequest.INSTANCE, event.request)
    }

    @Test
    fun localStorageSetsAreEditedAndWrittenBack() {
        val preferences = InMemoryPreferences()
        // Each call starts from what the previous one stored, so adding size and colour and then
        // removing size leaves just colour.
        preferences.applyToStringSet("keys") { it.add("size") }
        preferences.applyToStringSet("keys") { it.add("colour") }
        preferences.applyToStringSet("keys") { it.remove("size") }

        assertEquals(setOf("colour"), preferences.getStringSet("keys", setOf()))
    }
}
