/*
 * newInstance packs the title, url, data, configuration and content version into arguments, and
 * onCreate turns them into a view model through the injected factory, published on a
 * BehaviorSubject. onCreateView builds the toolbar, web view and progress bar, adds the JavaScript
 * bridge only when enabled, and hands the view model a controller to load into. onDestroyView
 * tears down only what belongs to the view (subscriptions, bridge events, bridge, web view), so
 * the same view model serves the next view. Navigation requests seen by callers merge the view
 * model's own with toolbar back clicks.
 */
package com.solletix.core.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.contentextensions.ContentExtensionWebViewController
import com.solletix.core.library.contentextensions.ContentExtensionsWebViewClient
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.resources.LottieManager
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject
import com.solletix.core.library.util.ActivityExtensions
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ContentExtensionViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Shows a content extension (a web page or inline HTML) in a web view, with the app's toolbar
 * when its configuration asks for it.
 */
class ContentExtensionFragment : Fragment(), NavigationControllerFragmentInterface {

    @Inject
    lateinit var viewModelFactory: ContentExtensionViewModel.Factory

    @Inject
    lateinit var storeTheme: StoreTheme

    @Inject
    lateinit var storeConfiguration: StoreConfiguration

    @Inject
    lateinit var themingEngine: ThemingEngine

    @Inject
    lateinit var extensionProvider: ExtensionProvider

    @Inject
    lateinit var cssFactory: CssThemingSubject.Factory

    @Inject
    lateinit var lottieManager: LottieManager

    /**
     * Starts empty until onCreate publishes the model; the latest value is read synchronously in
     * onCreateView, onResume and onDestroyView.
     */
    private val viewModelSubject = BehaviorSubject.createDefault(Optional.empty<ContentExtensionViewModel>())
    /**
     * Emits back requests from the toolbar, merged into navigation requests in
     * getFragmentViewModel.
     */
    private val toolbarBackClicks = PublishSubject.create<NavigationRequest>()
    private var javascriptInterface: WebViewJavascriptInterface? = null
    private var webView: WebView? = null
    /**
     * Cleared, not disposed, in onDestroyView, so it can hold the next view's subscriptions.
     */
    private val viewSubscriptions = CompositeDisposable()

    /**
     * Injection runs at construction, so every lateinit field is set before onCreate uses
     * viewModelFactory.
     */
    init {
        SolletixApplication.getComponent().inject(this)
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"
        private const val DATA = "data"
        private const val SHOWS_TOOLBAR = "shows_toolbar"
        private const val OPENS_LINKS_EXTERNALLY = "opens_links_externally"
        private const val JAVASCRIPT_ENABLED = "javascript_enabled"
        private const val INJECT_PERSONAL_CONTENT_COOKIES = "inject_personal_content_cookies"
        private const val CONTENT_VERSION = "content_version"

        /**
         * Everything the view model needs goes into arguments, because onCreate rebuilds it from
         * them.
         */
        fun newInstance(
            title: String,
            url: String?,
            data: String?,
            configuration: ContentExtensionViewModel.Configuration,
            contentVersion: Long
        ) = ContentExtensionFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(URL, url)
                putString(DATA, data)
                putBoolean(SHOWS_TOOLBAR, configuration.showsToolbar)
                putBoolean(OPENS_LINKS_EXTERNALLY, configuration.opensLinksExternally)
                putBoolean(JAVASCRIPT_ENABLED, configuration.javaScriptEnabled)
                putBoolean(INJECT_PERSONAL_CONTENT_COOKIES, configuration.injectPersonalContentCookies)
                putLong(CONTENT_VERSION, contentVersion)
            }
        }

        fun newInstance(request: ContentExtensionRequest) =
            newInstance(request.title, request.url, request.data, request.configuration, request.contentVersion)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give defaults: an empty title, null url and data, toolbar and
        // JavaScript on, links not opened externally, no cookies and content version 0.
        val args = arguments ?: Bundle()
        val viewModel = viewModelFactory.create(
            title = args.getString(TITLE) ?: "",
            url = args.getString(URL),
            data = args.getString(DATA),
            configuration = ContentExtensionViewModel.Configuration(
                showsToolbar = args.getBoolean(SHOWS_TOOLBAR, true),
                opensLinksExternally = args.getBoolean(OPENS_LINKS_EXTERNALLY),
                javaScriptEnabled = args.getBoolean(JAVASCRIPT_ENABLED, true),
                injectPersonalContentCookies = args.getBoolean(INJECT_PERSONAL_CONTENT_COOKIES)
            ),
            contentVersion = args.getLong(CONTENT_VERSION)
        )
        viewModelSubject.onNext(Optional.of(viewModel))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Relies on onCreate having published a model; the subject's initial value is empty.
        val viewModel = viewModelSubject.value!!.get()
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        // Without a toolbar, toolbarBackClicks never emits.
        if (viewModel.configuration.showsToolbar) {
            val toolbar = Toolbar(context)
            toolbar.title = viewModel.title
            toolbar.setNavigationIcon(R.drawable.w3_webstore_back)
            toolbar.setNavigationContentDescription(R.string.w3_webstore_action_back)
            toolbar.setNavigationOnClickListener { toolbarBackClicks.onNext(BackRequest.INSTANCE) }
            root.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        val content = FrameLayout(context)
        val webView = WebView(context)
        val progress = ProgressBar(context)
        content.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Overlaid, centered, on the web view; its visibility follows isLoading.
        content.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        webView.settings.javaScriptEnabled = viewModel.configuration.javaScriptEnabled
        // DOM storage follows the JavaScript flag, so both are off together.
        webView.settings.domStorageEnabled = viewModel.configuration.javaScriptEnabled
        var bridgeScript: String? = null
        // Without JavaScript no bridge is added and bridgeScript stays null when the behaviors are
        // built.
        if (viewModel.configuration.javaScriptEnabled) {
            val bridge = WebViewJavascriptInterface(webView)
            webView.addJavascriptInterface(bridge, WebViewJavascriptInterface.INTERFACE_NAME)
            // Bridge events of this view only; onDestroyView swaps them for an empty stream.
            viewModel.setBridgeEvents(bridge.events())
            javascriptInterface = bridge
            bridgeScript = WebViewJavascriptInterface.BRIDGE_SCRIPT
        }
        val behaviors = viewModel.behaviors(context, bridgeScript)
        webView.webViewClient = ContentExtensionsWebViewClient(WebViewClient(), behaviors, viewModel.crashReporter)

        // Per-view subscriptions go into viewSubscriptions so onDestroyView can drop them.
        viewModel.isLoading()
            .subscribe { loading -> progress.visibility = if (loading) View.VISIBLE else View.GONE }
            .addTo(viewSubscriptions)
        viewModel.loadingErrors()
            .subscribe {
                // Skipped when the fragment has no activity when the error arrives.
                activity?.let { activity ->
                    with(ActivityExtensions) { activity.showCustomToast(getString(R.string.w3_webstore_content_error), isError = true) }
                }
            }
            .addTo(viewSubscriptions)

        // Kept for onInterceptBackPressed and onDestroyView.
        this.webView = webView
        // Loading starts last, once the client, bridge and subscriptions are in place.
        viewModel.load(ContentExtensionWebViewController(webView, behaviors))
        return root
    }

    override fun onResume() {
        super.onResume()
        // Does nothing when no model has been published.
        viewModelSubject.value?.valueOrNull?.onResume()
    }

    override fun onDestroyView() {
        // Cleared first so no subscriber touches the progress bar or activity during teardown.
        viewSubscriptions.clear()
        // The view model stops listening before the bridge it came from is disposed.
        viewModelSubject.value?.valueOrNull?.setBridgeEvents(Observable.empty())
        javascriptInterface?.dispose()
        javascriptInterface = null
        webView?.destroy()
        // Until the next onCreateView, back presses fall through because there is no web view.
        webView = null
        super.onDestroyView()
    }

    /** Back goes through the page's own history first. */
    override fun onInterceptBackPressed(): Boolean {
        val view = webView ?: return false
        if (view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    override fun asFragment(): Fragment = this

    /**
     * A new delegating wrapper is created for each emission; only navigationRequests differs,
     * adding toolbar back clicks.
     */
    override fun getFragmentViewModel(): Observable<Optional<FragmentViewModel>> =
        viewModelSubject.map { current ->
            current.valueOrNull?.let { viewModel ->
                Optional.of<FragmentViewModel>(object : FragmentViewModel by viewModel {
                    override fun navigationRequests(): Observable<NavigationRequest> =
                        Observable.merge(viewModel.navigationRequests(), toolbarBackClicks)
                })
            } ?: Optional.empty()
        }

    /**
     * No-op: this screen does not move with the bottom navigation.
     */
    override fun applyBottomNavigationTranslationY(translationY: Float) {
    }

    /**
     * Reports no bottom accessory view.
     */
    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())
}
