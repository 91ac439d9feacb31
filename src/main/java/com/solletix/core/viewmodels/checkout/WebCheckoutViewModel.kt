package com.solletix.core.viewmodels.checkout

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solletix.core.R
import com.solletix.core.fragments.InAppBrowserFragment
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.checkout.WebCheckoutInitiator
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.InAppBrowserViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.Change
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.Request

/**
 * The web checkout screen: loads the checkout page of the cart named in its arguments, sends pages
 * of other hosts to the in-app browser, and shows the completion screen once the checkout lands on
 * a page named after a [CheckoutCompletionReason.Type] (`.../success`, `.../failure`,
 * `.../cancelled`) on the checkout's own host.
 */
class WebCheckoutViewModel(
    arguments: Bundle?,
    initiatorFactory: WebCheckoutInitiator.Factory,
    cartCoordinatorFactory: CartCoordinator.Factory,
    toolbarViewModelFactory: WebCheckoutToolbarViewModel.Factory,
    private val resources: Resources,
    private val tracker: AnalyticsTracker,
    private val mainThread: Scheduler,
    private val crashReporter: CrashReporter,
    private val storeConfiguration: StoreConfiguration,
    private val checkoutCompletionPreferences: CheckoutCompletionPreferences,
) : FragmentViewModel {

    @JvmField
    val toolbarViewModel: WebCheckoutToolbarViewModel = toolbarViewModelFactory.create()

    private val cartCoordinator: CartCoordinator = cartCoordinatorFactory.create(
        CartCoordinator.Type.parse(arguments?.getString(KEY_IDENTIFIER)) ?: CartCoordinator.Type.DEFAULT_CART
    )
    private val initiator: WebCheckoutInitiator = initiatorFactory.create(cartCoordinator)

    private val showLoading = BehaviorSubject.createDefault(Change(true, false))
    private val reloadRequests = PublishSubject.create<Any>()
    private val inAppBrowserRequests = BehaviorSubject.createDefault(Optional.empty<InAppBrowserRequest>())
    private val completionReasons = BehaviorSubject.createDefault(Optional.empty<CheckoutCompletionReason>())
    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    /** The host of the checkout page, once it is known; links to other hosts open in the browser. */
    private var checkoutHost: String? = null

    /** Whether the last sending of the cart failed; Reload then sends it again. */
    private val sendFailed = BehaviorSubject.createDefault(false)

    private val checkoutRequest: Observable<Request> = reloadRequests.filter { sendFailed.value == true }
        .startWithItem(Unit)
        .switchMap {
            sendFailed.onNext(false)
            initiator.checkoutUrl()
                .map { url ->
                    checkoutHost = url.host
                    val builder = Request.Builder().url(url.toString())
                    tracker.payloadForCheckoutRequest()?.forEach { (name, value) -> builder.addHeader(name, value) }
                    builder.build()
                }
                .doOnError {
                    crashReporter.reportNonFatal(it)
                    sendFailed.onNext(true)
                }
                .onErrorResumeNext { Observable.empty() }
        }
        .replay(1)
        .autoConnect()

    private val checkoutWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            handleUrl(request.url)

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            url?.let { completionReason(Uri.parse(it)) }?.let { complete(it) }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            if (showLoading.value?.value == true) {
                showLoading.onNext(Change(false, true))
            }
        }
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    fun getResources(): Resources = resources

    /**
     * Follows the view models of the fragments presented over the checkout, passing on their
     * navigation requests (the browser's back request closes the browser only), reloads on the
     * toolbar's reload action, and stops the [webView] once the checkout is complete.
     */
    fun bind(
        webView: WebView,
        browserViewModels: Observable<out Optional<*>>,
        completionViewModels: Observable<out Optional<*>>,
    ): Disposable {
        val disposables = CompositeDisposable()
        disposables.add(
            Observable.merge(
                requestsOf(browserViewModels).filter { request ->
                    if (request is BackRequest) inAppBrowserRequests.onNext(Optional.empty())
                    request !is BackRequest
                },
                requestsOf(completionViewModels)
            ).subscribe(navigationRequests::onNext)
        )
        disposables.add(
            completionReasons.filter { it.isPresent }
                .observeOn(mainThread)
                .subscribe { webView.stopLoading() }
        )
        disposables.add(toolbarViewModel.onReload().subscribe { reloadRequests.onNext(Unit) })
        return disposables
    }

    private fun requestsOf(viewModels: Observable<out Optional<*>>): Observable<NavigationRequest> =
        viewModels.switchMap { viewModel ->
            (viewModel.valueOrNull as? FragmentViewModel)?.navigationRequests() ?: Observable.empty()
        }

    fun getWebViewClient(): Observable<WebViewClient> = Observable.just(checkoutWebViewClient)

    fun getCheckoutRequest(): Observable<Request> = checkoutRequest

    fun onReloadWebView(): Observable<Any> = reloadRequests

    fun getShowLoading(): Observable<Change<Boolean>> = showLoading.distinctUntilChanged()

    /** The loading layer's two lines: the checkout being prepared, or the cart not sent. */
    fun getLoadingTexts(): Observable<Pair<String, String>> = sendFailed.map { failed ->
        if (failed) Pair(resources.getString(R.string.web_checkout_send_failed_primary_text), resources.getString(R.string.web_checkout_send_failed_secondary_text))
        else Pair(resources.getString(R.string.checkout_loading_primary_text), resources.getString(R.string.checkout_loading_secondary_text))
    }

    fun onShowInAppBrowser(): Observable<Optional<InAppBrowserRequest>> = inAppBrowserRequests

    fun onShowCheckoutCompletion(): Observable<Optional<CheckoutCompletionReason>> = completionReasons

    /**
     * Back closes the in-app browser when it shows, then steps back in the checkout pages; the
     * completion screen keeps back for itself. Leaving the checkout from its first page counts as
     * abandoning it.
     */
    fun onInterceptBackPressed(
        webView: WebView,
        completionFragment: CheckoutCompletionFragment?,
        browserFragment: InAppBrowserFragment?,
    ): Boolean {
        if (completionFragment != null) {
            return true
        }
        if (browserFragment != null) {
            inAppBrowserRequests.onNext(Optional.empty())
            return true
        }
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        tracker.eventCheckoutAbandoned()
        return false
    }

    /**
     * The client of the in-app browser: a link back to the checkout's host closes the browser and
     * goes on in the checkout.
     */
    fun getInAppBrowserWebViewClient(browserFragment: InAppBrowserFragment): Observable<WebViewClient> =
        Observable.just(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!isCheckoutHost(request.url)) {
                    return false
                }
                inAppBrowserRequests.onNext(Optional.empty())
                completionReason(request.url)?.let { complete(it) }
                return true
            }
        })

    /** Keeps checkout pages in the web view; pages of other hosts open in the in-app browser. */
    private fun handleUrl(url: Uri): Boolean {
        if (isCheckoutHost(url)) {
            return false
        }
        inAppBrowserRequests.onNext(Optional.of(InAppBrowserRequest(browserSettings(url.toString()))))
        return true
    }

    private fun isCheckoutHost(url: Uri): Boolean = checkoutHost == null || url.host == checkoutHost

    private fun browserSettings(url: String) = InAppBrowserViewModel.Settings(
        url = url,
        injectPersonalContentCookies = false,
        title = resources.getString(com.solletix.core.R.string.web_checkout_title),
        showsNavigationButtons = true,
        showsShareButton = false,
        toolbarColor = -1,
        toolbarTextColor = -1,
        progressColor = -1,
        closeIconResId = 0,
    )

    /** The reason named by the last path segment of a checkout page, if it names one. */
    private fun completionReason(url: Uri): CheckoutCompletionReason? {
        if (!isCheckoutHost(url)) {
            return null
        }
        val segment = url.lastPathSegment ?: return null
        return CheckoutCompletionReason.Type.values()
            .firstOrNull { it.toStringRepresentation() == segment }
            ?.let { CheckoutCompletionReason(it) }
    }

    /**
     * Shows the completion screen once. A successful checkout empties the cart and reports the
     * stored purchase; any other end counts as abandoned.
     */
    private fun complete(reason: CheckoutCompletionReason) {
        if (completionReasons.value?.isPresent == true) {
            return
        }
        if (reason.type == CheckoutCompletionReason.Type.SUCCESS) {
            cartCoordinator.clear()
            checkoutCompletionPreferences.getCheckoutCompletionData()?.let {
                tracker.eventCheckoutTransactionCompleted(it)
                checkoutCompletionPreferences.clearCheckoutCompletionData()
            }
        } else {
            tracker.eventCheckoutAbandoned()
        }
        completionReasons.onNext(Optional.of(reason))
    }

    class Factory(
        private val initiatorFactory: WebCheckoutInitiator.Factory,
        private val cartCoordinatorFactory: CartCoordinator.Factory,
        private val toolbarViewModelFactory: WebCheckoutToolbarViewModel.Factory,
        private val resources: Resources,
        private val tracker: AnalyticsTracker,
        private val mainThread: Scheduler,
        private val crashReporter: CrashReporter,
        private val storeConfiguration: StoreConfiguration,
        private val checkoutCompletionPreferences: CheckoutCompletionPreferences,
    ) {
        fun create(arguments: Bundle?): WebCheckoutViewModel = WebCheckoutViewModel(
            arguments, initiatorFactory, cartCoordinatorFactory, toolbarViewModelFactory, resources, tracker,
            mainThread, crashReporter, storeConfiguration, checkoutCompletionPreferences
        )
    }

    companion object {
        private const val KEY_VERSION_HASH = "solletix:webCheckoutViewModel:versionHash"
        private const val KEY_IDENTIFIER = "solletix:webCheckoutViewModel:identifier"

        /** The arguments of a web checkout of the cart [identifier] in version [versionHash]. */
        @JvmStatic
        fun bundle(versionHash: Int, identifier: String): Bundle = Bundle().apply {
            putInt(KEY_VERSION_HASH, versionHash)
            putString(KEY_IDENTIFIER, identifier)
        }
    }
}
