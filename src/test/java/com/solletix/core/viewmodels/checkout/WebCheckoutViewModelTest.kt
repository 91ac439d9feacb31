/*
 * Checks the web checkout view model, built from the app's real initiator parts, a test API that
 * answers the cart request with a synced cart, and an analytics proxy. The first test loads the
 * checkout request for that cart, then reports the success page to the web view client. It expects
 * a SUCCESS completion, a tracked transaction and cleared completion data. The second test follows
 * a link on another host into the in-app browser and uses back presses to close it.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.util.field
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.InAppBrowserFragment
import com.solletix.core.fragments.checkout.WebCheckoutFragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.checkout.WebCheckoutInitiator
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class WebCheckoutViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Method names of every tracker call, in order.
     */
    private val calls = ArrayList<String>()
    /**
     * Created as a field, so each test gets its own view model, built with its own call list.
     */
    private val viewModel = factory(calls).create(WebCheckoutViewModel.bundle(7, "default"))
    private val webView = WebView(app)

    /**
     * A main-frame GET request with a user gesture for the given URL, for passing to
     * shouldOverrideUrlLoading.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loadsTheCheckoutOfTheSyncedCartAndCompletesOnTheSuccessPage() {
        val preferences = preferences()
        // Completion data is stored before the checkout, so the test can see it removed after
        // success.
        preferences.storeCheckoutCompletionData(
            CheckoutCompletionPreferences.CheckoutCompletionPreferenceData(null, "EUR", 10.0, null, null, "t1", 1L, null))

        val request = viewModel.getCheckoutRequest().blockingFirst()
        val url = Uri.parse(request.url.toString())
        // The cart id comes from the synced cart returned by the test API, and the header comes
        // from the tracker's payloadForCheckoutRequest.
        assertEquals("cart-9", url.getQueryParameter("cart_id"))
        assertEquals("s1", request.header("X-Session"))
        // A success path on the checkout's own host counts as a completed checkout.
        viewModel.getWebViewClient().blockingFirst().onPageStarted(webView, "https://${url.host}/checkout/success", null)

        assertEquals(CheckoutCompletionReason.Type.SUCCESS, viewModel.onShowCheckoutCompletion().blockingFirst().get().type)
        assertTrue("eventCheckoutTransactionCompleted" in calls)
        assertNull(preferences.getCheckoutCompletionData())
    }

    @Test
    fun otherHostsOpenInTheInAppBrowserAndBackClosesIt() {
        val client = viewModel.getWebViewClient().blockingFirst()
        viewModel.getCheckoutRequest().blockingFirst()
        // No in-app browser is shown before a link is followed.
        assertFalse(viewModel.onShowInAppBrowser().blockingFirst().isPresent)

        // The client takes over a link on another host and opens it in the in-app browser with
        // that URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://pay.example/terms")))
        assertEquals("https://pay.example/terms", viewModel.onShowInAppBrowser().blockingFirst().get().settings.url)
        // While an in-app browser is open, back is consumed and the browser closes; with none
        // open, back is not consumed.
        assertTrue(viewModel.onInterceptBackPressed(webView, null, InAppBrowserFragment()))
        assertFalse(viewModel.onShowInAppBrowser().blockingFirst().isPresent)
        assertFalse(viewModel.onInterceptBackPressed(webView, null, null))
        // Across these steps, the only event call was the abandonment.
        assertEquals(listOf("eventCheckoutAbandoned"), calls.filter { it.startsWith("event") })
    }

    companion object {
        /**
         * Injects a real fragment and reads initiatorFactory from its private view model factory,
         * giving the app's configured initiator parts.
         */
        private fun realInitiators(): WebCheckoutInitiator.Factory {
            val fragment = WebCheckoutFragment().also { SolletixApplication.getComponent().inject(it) }
            return fragment.field<Any>("viewModelFactory").field("initiatorFactory")
        }

        /**
         * The completion preferences of a freshly injected initiator factory.
         */
        fun preferences(): CheckoutCompletionPreferences = realInitiators().checkoutCompletionPreferences

        /**
         * The app's web checkout view models, on a cart whose server answers locally (server cart
         * "cart-9") and a tracker that records its calls and adds the header `X-Session`.
         */
        fun factory(calls: MutableList<String>): WebCheckoutViewModel.Factory {
            // Requests to "/v4/cart" get status 200 with the synced cart sample.
            val api = TestApi("[]", byPath = mapOf("/v4/cart" to (200 to JsonSamples.text("cart_synced.json"))))
            val core = DataCore()
            val parser = ProductParser(TestResources(RuntimeEnvironment.getApplication())) { throw it }
            val carts = api.cartCoordinatorFactory(core, api.productRepository(core, parser))
            // Each tracker call is recorded by name; only payloadForCheckoutRequest returns a
            // value, and every other call returns null.
            val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, _ ->
                calls.add(method.name)
                if (method.name == "payloadForCheckoutRequest") mapOf("X-Session" to "s1") else null
            } as AnalyticsTracker
            val real = realInitiators()
            // Rebuilt from the real factory's parts, but with the trampoline scheduler, so
            // checkout work runs on the test thread.
            val initiators = WebCheckoutInitiator.Factory(real.apiService, real.storeConfiguration,
                real.field<Provider<com.solletix.core.library.checkout.ExternalWebCheckoutStrategy>>("externalWebCheckoutStrategyProvider"),
                Schedulers.trampoline(), real.accountManager, real.checkoutCompletionPreferences, real.analytics, real.configuration,
                real.productCartItemViewModelFactory, real.sessionManager)
            val resources = TestResources(RuntimeEnvironment.getApplication())
            // The error handler rethrows, so failures surface in the test.
            return WebCheckoutViewModel.Factory(initiators, carts, WebCheckoutToolbarViewModel.Factory(resources), resources, tracker,
                Schedulers.trampoline(), { throw it }, real.configuration, real.checkoutCompletionPreferences)
        }
    }
}
