/*
 * Gives a tab that hosts one content extension page its first screen. When the tab is selected
 * while its stack is empty, it pushes a ContentExtensionFragment for the title and url. Cookie
 * injection is taken from the constructor. Every other request goes to the base container's
 * handling.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.fragments.ContentExtensionFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ContentExtensionViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The container of a tab that shows one content extension page: selecting the empty tab puts the
 * page at its root.
 */
class ContentExtensionContainerViewModel(
    val title: String,
    val url: String,
    val injectPersonalContentCookies: Boolean
) : ContentItemContainerViewModel() {

    override fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> = when (request) {
        is SelectTabNavigationRequest ->
            if (currentNavigationItems.isNotEmpty()) {
                // A non-empty stack is left as it is, so selecting the tab again does not push a
                // second page.
                Observable.just(Optional.empty())
            } else {
                // The shared CONTENT_EXTENSION configuration is copied rather than changed, with
                // only the cookie flag set.
                val configuration = ContentExtensionViewModel.Configuration.CONTENT_EXTENSION
                    .copy(injectPersonalContentCookies = injectPersonalContentCookies)
                val fragment = ContentExtensionFragment.newInstance(title, url, null, configuration, 1L)
                Observable.just(Optional.of(NavigationController.NavigationEvent.push(fragment)))
            }
        else -> super.eventForExternalRequest(request, currentNavigationItems)
    }
}
