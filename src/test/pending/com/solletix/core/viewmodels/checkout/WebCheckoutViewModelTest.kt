package com.solletix.core.viewmodels.checkout

import android.net.Uri
import android.webkit.WebView
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.checkout.WebCheckoutInitiator
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.encryption.AndroidSecurePreferences
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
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
import com.solletix.core.library.stores.TestStoreConfiguration

// Verified in a scratch build against a scratch CartCoordinator (open Factory, `upToDate`, `cleared`)
// and WebCheckoutInitiator.Factory(); swap in the real ones once they compile.
@RunWith(RobolectricTestRunner::class)
class WebCheckoutViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val calls = ArrayList<String>()
    private val tracker = Proxy.newProxyInstance(
        AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
    ) { _, method, _ ->
        calls.add(method.name)
        if (method.name == "payloadForCheckoutRequest") mapOf("X-Session" to "s1") else null
    } as AnalyticsTracker
    private val configuration = TestStoreConfiguration()
    private val crashReporter = CrashReporter { }
    private val preferences = CheckoutCompletionPreferences(AndroidSecurePreferences.create(app, "test.package", crashReporter))
    private var cart: CartCoordinator? = null
    private val cartFactory = object : CartCoordinator.Factory() {
        override fun create(type: CartCoordinator.Type) = super.create(type).also { cart = it }
    }

    private fun viewModel() = WebCheckoutViewModel.Factory(
        WebCheckoutInitiator.Factory(), cartFactory, WebCheckoutToolbarViewModel.Factory(TestResources(app)),
        TestResources(app), tracker, Schedulers.trampoline(), crashReporter, configuration, preferences
    ).create(WebCheckoutViewModel.bundle(7, "cart-9"))

    @Test
    fun loadsCheckoutOnceCartIsSyncedAndCompletesOnSuccessPage() {
        preferences.storeCheckoutCompletionData(
            CheckoutCompletionPreferences.CheckoutCompletionPreferenceData(null, "EUR", 10.0, null, null, "t1", 1L, null)
        )
        val viewModel = viewModel()
        assertEquals("cart-9", cart!!.type.identifier)
        val requests = viewModel.getCheckoutRequest().test()
        requests.assertNoValues()
        cart!!.upToDate.onNext(true)
        val request = requests.values().single()
        assertEquals("c1", Uri.parse(request.url.toString()).getQueryParameter("cart_id"))
        assertEquals("s1", request.header("X-Session"))

        val client = viewModel.getWebViewClient().blockingFirst()
        val webView = WebView(app)
        client.onPageStarted(webView, "https://shop.example/checkout/success", null)

        assertEquals(CheckoutCompletionReason.Type.SUCCESS, viewModel.onShowCheckoutCompletion().blockingFirst().get().type)
        assertTrue(cart!!.cleared)
        assertTrue("eventCheckoutTransactionCompleted" in calls)
        assertNull(preferences.getCheckoutCompletionData())
    }

    @Test
    fun otherHostsOpenInTheInAppBrowserAndBackClosesIt() {
        val viewModel = viewModel()
        viewModel.getCheckoutRequest().test()
        cart!!.upToDate.onNext(true)
        val client = viewModel.getWebViewClient().blockingFirst()
        val webView = WebView(app)
        assertFalse(viewModel.onShowInAppBrowser().blockingFirst().isPresent)
        val external = object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse("https://pay.example/terms")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(client.shouldOverrideUrlLoading(webView, external))
        assertEquals("https://pay.example/terms", viewModel.onShowInAppBrowser().blockingFirst().get().settings.url)
        assertTrue(viewModel.onInterceptBackPressed(webView, null, com.solletix.core.fragments.InAppBrowserFragment()))
        assertFalse(viewModel.onShowInAppBrowser().blockingFirst().isPresent)
    }
}
