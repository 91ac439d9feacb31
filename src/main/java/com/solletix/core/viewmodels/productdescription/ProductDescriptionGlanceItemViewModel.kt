package com.solletix.core.viewmodels.productdescription

import android.content.Context
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.ContentExtensionViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * A row of a product's description seen at a glance: a title and a short text. A tap opens the
 * whole text as a content page, or the linked page when the text is a URL.
 */
class ProductDescriptionGlanceItemViewModel(
    val title: String,
    val text: String,
    val isURL: Boolean
) : ProductDescriptionItemViewModel {

    private val taps = PublishSubject.create<Unit>()

    /** The text as plain lines; markup is dropped by the view. */
    val isExpandable: Boolean
        get() = isURL || text.isNotBlank()

    fun onTapped() {
        if (isExpandable) taps.onNext(Unit)
    }

    override fun navigationRequests(): Observable<NavigationRequest> = taps.map {
        val configuration = ContentExtensionViewModel.Configuration(true, false, true, false)
        if (isURL) ContentExtensionRequest.createForUrl(title, text, configuration, 1)
        else ContentExtensionRequest.createForData(title, text, configuration)
    }

    class Factory @Inject constructor(
        private val context: Context,
        private val themingEngine: ThemingEngine,
        private val storeConfiguration: StoreConfiguration,
        private val resources: Resources,
        private val cssFactory: CssThemingSubject.Factory,
        private val extensionProvider: ExtensionProvider,
        private val analyticsTracker: AnalyticsTracker,
        private val crashReporter: CrashReporter
    ) {
        fun create(title: String, text: String, isURL: Boolean) = ProductDescriptionGlanceItemViewModel(title, text, isURL)
    }
}
