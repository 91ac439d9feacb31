/*
 * Robolectric tests for individual checkout fragments hosted in a bare FragmentActivity. start
 * adds the fragment with commitNow and idles the main looper, so posted work runs before any
 * assertion. When a fragment needs injected dependencies, the test first injects a separate
 * instance from the app component to borrow real objects. It then installs overrideComponent, so
 * the instance created by start receives a mix of those objects and test doubles. Each override
 * callback returns true exactly when the target is the fragment type it handles.
 */
package com.solletix.core.fragments.checkout

import com.solletix.core.util.setField
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.InAppBrowserFragment
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.overrideComponent
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel
import com.solletix.core.library.checkout.DummyNativeCheckoutInitiator
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.checkout.CheckoutScreenNavigationRequest
import com.solletix.core.viewmodels.checkout.Screen
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModelTest
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutScreensTest {

    /**
     * Returns the same fragment so its view and child fragment manager can be inspected after it
     * starts.
     */
    private fun <F : Fragment> start(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theLoadingScreenTellsTheShopperToWait() {
        val view = start(CheckoutLoadingFragment()).requireView()
        assertEquals(view.context.getString(R.string.checkout_loading_primary_text), view.findViewById<TextView>(R.id.empty_text_primary).text.toString())
    }

    @Test
    fun webCheckoutLoadsThePageWithHeadersAndUserAgentAndShowsBrowserAndCompletionOverlays() {
        // This instance is never shown; it only supplies the real store configuration and theme
        // for the override below.
        val real = WebCheckoutFragment().also { SolletixApplication.getComponent().inject(it) }
        // The cart id and the session header checked below come from this factory's view model.
        val factory = WebCheckoutViewModelTest.factory(ArrayList())
        overrideComponent { target ->
            (target as? WebCheckoutFragment)?.also {
                it.viewModelFactory = factory
                it.storeConfiguration = real.storeConfiguration
                it.storeTheme = real.storeTheme
            } != null
        }
        val fragment = start(WebCheckoutFragment.newInstance(1, "default"))
        val webView = fragment.requireView().findViewById<WebView>(R.id.web_view)
        val shadow = shadowOf(webView)
        val url = Uri.parse(shadow.lastLoadedUrl)
        assertEquals("cart-9", url.getQueryParameter("cart_id"))
        assertEquals("s1", shadow.lastAdditionalHttpHeaders["X-Session"])
        // The user agent must be the store configuration's version of the platform default.
        assertEquals(real.storeConfiguration.getUserAgent(WebSettings.getDefaultUserAgent(fragment.context)), webView.settings.userAgentString)
        val loading = fragment.requireView().findViewById<View>(R.id.loading_container)
        assertEquals(View.VISIBLE, loading.visibility)
        // The loading overlay is not hidden at once when the page finishes, so the looper is
        // advanced by two seconds of virtual time before checking it.
        shadow.webViewClient.onPageFinished(webView, shadow.lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(View.GONE, loading.visibility)

        // A main-frame request made with a gesture to another host, which the fragment is expected
        // to open in an in-app browser child rather than in the checkout page.
        val external = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://pay.example/terms")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadow.webViewClient.shouldOverrideUrlLoading(webView, external)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.browser_container) is InAppBrowserFragment)
        // While the browser child is shown, back is consumed and the child is removed.
        assertTrue(fragment.onInterceptBackPressed())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.childFragmentManager.findFragmentById(R.id.browser_container))

        // A /checkout/success path on the loaded page's own host brings up the completion child
        // fragment.
        shadow.webViewClient.onPageStarted(webView, "https://${url.host}/checkout/success", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.completion_container) is CheckoutCompletionFragment)
    }

    @Test
    fun theOverviewShowsTheSessionsCardsAndACardOpensItsScreen() {
        // The app's shared session controller, running the dummy initiator's guest session
        val container = CheckoutContainerFragment().also { SolletixApplication.getComponent().inject(it) }
        // The controller comes from an injected container, so the overview below shares it.
        val controller = container.viewModelDependenciesProvider.get().sessionController
        // With a TestScheduler, the dummy session is emitted only when virtual time advances. One
        // second gives exactly one value; otherwise single() throws.
        val mainThread = TestScheduler()
        val sessions = DummyNativeCheckoutInitiator(mainThread).session().test()
        mainThread.advanceTimeBy(1, TimeUnit.SECONDS)
        // Writes the controller's private "session" field directly.
        controller.setField("session", sessions.values().single())

        // A guest account of a storefront loaded from the local API (the app's own host is unreachable)
        val api = TestApi("[]")
        // Real dependencies are copied one by one; only the account manager and storefront
        // controller are swapped for the TestApi's.
        val injected = CheckoutOverviewFragment()
        val real = injected.viewModelDependenciesProvider.get()
        val dependencies = CheckoutOverviewViewModel.Dependencies(real.resources, real.nativeCheckoutAnalytics, real.storeConfiguration,
            real.apiService, real.imageService, real.couponsDependencies, real.sessionController, real.mainThread, real.crashReporter,
            real.checkoutCompletionPreferences, real.addressFormExtensionManager, api.accountManager, real.storeRepository, real.database,
            api.storefrontApiController, real.ssoMethodExtensionManager)
        // The started fragment gets the injected instance's dependencies and crash reporter, plus
        // a provider that returns the assembled dependencies.
        overrideComponent { target ->
            (target as? CheckoutOverviewFragment)?.also {
                CheckoutOverviewFragment_MembersInjector.injectDependencies(it, injected.dependencies)
                CheckoutOverviewFragment_MembersInjector.injectCrashReporter(it, injected.crashReporter)
                CheckoutOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(it) { dependencies }
            } != null
        }
        val fragment = start(CheckoutOverviewFragment.newInstance())
        // Follows the navigation requests of whichever view model is currently present, switching
        // when a new one arrives.
        val requests = fragment.fragmentViewModel.filter { it.isPresent }.switchMap { (it.get() as FragmentViewModel).navigationRequests() }.test()
        val card = fragment.requireView().findViewById<View>(R.id.payment_method_summary_card)
        assertTrue(card.isShown)
        (generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one request, for the payment method screen, must be emitted.
        requests.assertValue(CheckoutScreenNavigationRequest(Screen.PAYMENT_METHOD))
    }
}
