/*
 * Checks that the controller routes a JsMethodParameters method name to the registered extension
 * of that name and passes the raw body on. A null name or a name without a usable extension
 * becomes an error answer, and an extension returning null counts as unknown. Extension events
 * come out of the controller's own stream. Disposing the controller's disposables also disposes
 * those of the close extension.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionController.JsMethodParameters
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import io.reactivex.rxjava3.core.Maybe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewAdvancedExtensionControllerTest {

    /** Answers with nothing, as an extension does that has no response for a call. */
    private class Silent : WebViewAdvancedExtension("silent") {
        /**
         * Returning null instead of a Maybe lets the test show the controller answering
         * unknownMethod for a registered method.
         */
        override fun getResponse(s: String, viewUrl: Maybe<Optional<String>>): Maybe<String>? = null
    }

    @Test
    fun callsAreDispatchedByMethodNameAndAnswered() {
        val close = CloseWebViewAdvancedExtension()
        val controller = WebViewAdvancedExtensionController(listOf(Silent(), close, IsMethodAvailableAdvancedExtension()))
        val noUrl: Maybe<Optional<String>> = Maybe.just(Optional.empty())
        val events = controller.webViewAdvancedExtensionEvents().test()

        fun call(method: String?, raw: String = "{}") =
            controller.callAdvancedExtension(JsMethodParameters(method), raw, noUrl).blockingGet()

        // silent is registered, so isMethodAvailable reports it even though calling silent itself
        // yields unknownMethod below.
        assertEquals("""{"status":"success"}""",
            call("isMethodAvailable", """{"method":"isMethodAvailable","parameters":{"methodName":"silent"}}"""))
        assertEquals("""{"status":"error","error":"invalidMethodName"}""",
            call("isMethodAvailable", """{"parameters":{"methodName":"addProductToCart"}}"""))
        // A null method name is missingMethod, while a name with no extension, such as openCamera,
        // is unknownMethod.
        assertEquals("""{"status":"error","error":"missingMethod"}""", call(null))
        assertEquals("""{"status":"error","error":"unknownMethod"}""", call("openCamera"))
        assertEquals("""{"status":"error","error":"unknownMethod"}""", call("silent"))

        assertEquals("""{"status":"success"}""", call("dismissAppExtension"))
        // The back request from the close extension reaches the controller's stream, and single()
        // checks that no other event got there.
        assertSame(BackRequest.INSTANCE, (events.values().single() as WebViewAdvancedExtension.Event.Navigation).request)

        controller.disposables.dispose()
        assertTrue(close.disposables.isDisposed)
    }
}
