/*
 * Builds a web view in onCreateView. onViewCreated then takes a view model from the provider, asks
 * it for the page the arguments describe, and tracks and loads each page it emits. The web view
 * and the subscription last only as long as the view: onDestroyView drops the subscription first,
 * then destroys and forgets the web view. Back presses go to the page's history first; returning
 * false lets them pass on when there is no history or no view.
 */
package com.solletix.core.fragments.accounts

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * An account page of the store shown in a web view: the page of the arguments is loaded with the
 * headers its view model gives, and its title is tracked as the screen's name.
 */
class AccountWebComponentFragment : Fragment(), NavigationControllerFragmentInterface {

    @Inject internal lateinit var viewModelProvider: Provider<AccountWebComponentViewModel>
    @Inject internal lateinit var storeConfiguration: StoreConfiguration
    @Inject internal lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Null before onCreateView and after onDestroyView; each read of it is null-checked.
     */
    private var webView: WebView? = null
    /**
     * onDestroyView uses clear() rather than dispose(), so this container can still collect
     * subscriptions when the same fragment creates its view again.
     */
    private val viewSubscriptions = CompositeDisposable()

    companion object {
        @JvmStatic
        fun newInstance(title: String, url: String): AccountWebComponentFragment =
                AccountWebComponentFragment().apply { arguments = AccountWebComponentViewModel.bundle(title, url) }
    }

    init {
        SolletixApplication.getComponent().inject(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The page's contents can be inspected in builds with debug options.
        WebView.setWebContentsDebuggingEnabled(storeConfiguration.buildType.enableDebugOptions())
        return WebView(inflater.context).apply {
            // DOM storage is enabled alongside JavaScript. The SetJavaScriptEnabled lint check is
            // suppressed on the method because of this line.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // With a WebViewClient set, link taps load inside this web view instead of being
            // handed to another app.
            webViewClient = WebViewClient()
            webView = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page is tracked and loaded for each emission, so if the view model emits several
        // times, the web view loads several times.
        viewSubscriptions.add(viewModelProvider.get().page(arguments).subscribe { page ->
            analyticsTracker.viewAccountWebComponent(page.title)
            webView?.loadUrl(page.url, page.headers)
        })
    }

    override fun onDestroyView() {
        // The subscription is dropped before the web view is destroyed, so no later page emission
        // reaches a destroyed WebView.
        viewSubscriptions.clear()
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /** Back goes back in the page's history first. */
    override fun onInterceptBackPressed(): Boolean {
        val view = webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

    override fun asFragment(): Fragment = this

    /** No view model of this screen asks for navigation. */
    override fun getFragmentViewModel(): Observable<Optional<out FragmentViewModel>> = Observable.empty()

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    override fun applyBottomNavigationTranslationY(translationY: Float) {}
}
