package com.solletix.core.viewmodels

import android.content.Context
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.contentextensions.ContentExtensionBehavior
import com.solletix.core.library.contentextensions.ContentExtensionWebViewController
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtension
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The screen that shows web content inside the app (a content extension): a page by [url] or
 * inline HTML [data]. Links to the app's own screens, to other apps and (when the configuration
 * says so) to other pages become navigation requests; the page's bridge calls may ask for
 * navigation too.
 */
class ContentExtensionViewModel(
    val title: String,
    val url: String?,
    val data: String?,
    val configuration: Configuration,
    val contentVersion: Long,
    private val factory: Factory
) : FragmentViewModel {

    /**
     * How the content is shown: with the app's toolbar, whether links leave the app, whether
     * scripts run, and whether the customer's personal cookies are sent with the page.
     */
    data class Configuration(
        val showsToolbar: Boolean,
        val opensLinksExternally: Boolean,
        val javaScriptEnabled: Boolean,
        val injectPersonalContentCookies: Boolean
    ) {
        companion object {
            /** Content pages linked from the catalogue and the home wall. */
            @JvmField
            val CONTENT_EXTENSION = Configuration(true, false, true, false)
        }
    }

    /**
     * What every content extension screen shares; the component builds one per fragment.
     */
    class Factory(
        val context: Context,
        val resources: Resources,
        val apiService: ApiService,
        val cssFactory: CssThemingSubject.Factory,
        val themingEngine: ThemingEngine,
        val extensionProvider: ExtensionProvider,
        val mainThread: Scheduler,
        val crashReporter: CrashReporter,
        val analyticsTracker: AnalyticsTracker
    ) {
        fun create(title: String, url: String?, data: String?, configuration: Configuration, contentVersion: Long) =
            ContentExtensionViewModel(title, url, data, configuration, contentVersion, this)
    }

    private val navigationSubject = PublishSubject.create<Observable<NavigationRequest>>()
    private val errorSubject = PublishSubject.create<Int>()
    private val loadingStartedSubject = PublishSubject.create<Any>()
    private val loadingFinishedSubject = PublishSubject.create<Any>()
    private val bridgeEvents = BehaviorSubject.createDefault<Observable<WebViewAdvancedExtension.Event>>(Observable.empty())

    val crashReporter: CrashReporter
        get() = factory.crashReporter

    /**
     * The behaviours of the page, in the order they see each link: errors, loading, the app's
     * own links, other apps, then (if links leave this screen) other pages; inline HTML is wrapped
     * in the themed template, and the bridge script runs on every page when scripts are on.
     */
    fun behaviors(context: Context, bridgeScript: String?): List<ContentExtensionBehavior> {
        val list = mutableListOf(
            ContentExtensionBehavior.ClearHistoryOnErrorBehavior(errorSubject),
            ContentExtensionBehavior.LoadingStartedNotifyingBehavior(loadingStartedSubject),
            ContentExtensionBehavior.LoadingFinishedNotifyingBehavior(loadingFinishedSubject),
            ContentExtensionBehavior.DeeplinkReplacingBehavior.INSTANCE,
            ContentExtensionBehavior.DeeplinkInterceptingBehavior(navigationSubject, factory.analyticsTracker),
            ContentExtensionBehavior.NetworkUrlInterceptingBehavior()
        )
        if (configuration.opensLinksExternally) {
            list.add(ContentExtensionBehavior.InAppBrowserLinkInterceptingBehavior(navigationSubject))
        }
        if (data != null) {
            list.add(ContentExtensionBehavior.DescriptionItemTemplateBehavior(context, factory.cssFactory, factory.themingEngine, emptyList()))
        }
        if (configuration.javaScriptEnabled && bridgeScript != null) {
            list.add(ContentExtensionBehavior.AdvanceExtensionBehavior(bridgeScript))
        }
        return list
    }

    /**
     * The events of the page's bridge (of the view shown now); their navigation requests join
     * [navigationRequests].
     */
    fun setBridgeEvents(events: Observable<WebViewAdvancedExtension.Event>) {
        bridgeEvents.onNext(events)
    }

    /** Loads the page, or the inline HTML when there is no url. */
    fun load(controller: ContentExtensionWebViewController) {
        when {
            url != null -> controller.loadUrl(url)
            data != null -> controller.loadHtml(data)
        }
    }

    /** True from a page start until it finished. */
    fun isLoading(): Observable<Boolean> =
        Observable.merge(loadingStartedSubject.map { true }, loadingFinishedSubject.map { false })
            .startWithItem(url != null)
            .distinctUntilChanged()
            .observeOn(factory.mainThread)

    /** The error codes of failed loads. */
    fun loadingErrors(): Observable<Int> = errorSubject.observeOn(factory.mainThread)

    override fun onResume() {
        factory.analyticsTracker.viewContentExtension(url ?: title, title)
    }

    override fun navigationRequests(): Observable<NavigationRequest> =
        Observable.merge(
            navigationSubject.concatMap { it },
            bridgeEvents.switchMap { it }.ofType(WebViewAdvancedExtension.Event.Navigation::class.java).map { it.request }
        ).observeOn(factory.mainThread)
}
