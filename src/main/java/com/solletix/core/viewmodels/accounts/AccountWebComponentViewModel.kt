package com.solletix.core.viewmodels.accounts

import android.net.Uri
import android.os.Bundle
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ApiUrlBuilder
import com.solletix.core.library.api.SessionScope
import com.solletix.core.library.api.StorefrontScope
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * An account page of the store shown on the web: its address (relative to the API or absolute) and
 * title come from the screen's arguments, and it is loaded with the storefront's header and, for a
 * signed-in account, its token.
 */
class AccountWebComponentViewModel @Inject constructor(
        private val resources: Resources,
        private val accountManager: AccountManager,
        private val storefrontApiController: StorefrontApiController,
        private val storeConfiguration: StoreConfiguration,
        private val crashReporter: CrashReporter
) {
    /** A page to load: its address, the headers it is loaded with and its title. */
    data class Page(val url: String, val headers: Map<String, String>, val title: String)

    /** The page of the arguments, once the account in effect is known; a failure is reported. */
    fun page(arguments: Bundle?): Observable<Page> {
        val path = arguments?.getString(KEY_URL) ?: return Observable.empty()
        val title = arguments.getString(KEY_TITLE) ?: ""
        return accountManager.effectiveAccount().take(1).map { account ->
            val headers = LinkedHashMap<String, String>()
            storefrontApiController.currentStorefront?.let { headers[StorefrontScope.STOREFRONT_HEADER] = it.identifier }
            val token = account.token
            if (!account.isGuest && token != null) {
                headers[SessionScope.AUTHORIZATION_HEADER] = "${token.type} ${token.accessToken}"
            }
            val url = if (Uri.parse(path).isAbsolute) path else ApiUrlBuilder(storeConfiguration).url(path).toString()
            Page(url, headers, title)
        }.doOnError { crashReporter.reportNonFatal(it) }
            .onErrorResumeNext { Observable.empty() }
    }

    companion object {
        private const val KEY_TITLE = "solletix:accountWebComponent:title"
        private const val KEY_URL = "solletix:accountWebComponent:url"

        @JvmStatic
        fun bundle(title: String, url: String): Bundle = Bundle().apply {
            putString(KEY_TITLE, title)
            putString(KEY_URL, url)
        }
    }
}
