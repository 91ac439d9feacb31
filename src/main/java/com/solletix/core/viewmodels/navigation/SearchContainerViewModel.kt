/*
 * Drives the search tab's stack. Selecting the tab pushes a blank search screen only when the
 * stack is empty. A search request always pushes a search screen for its query, even on top of an
 * existing one. Other requests fall through to ContentItemContainerViewModel.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.fragments.SearchFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The search tab: its root is the search screen; a search request opens the search screen on its
 * query on top of the tab.
 */
class SearchContainerViewModel : ContentItemContainerViewModel() {

    override fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> = when (request) {
        is SelectTabNavigationRequest ->
            if (currentNavigationItems.isEmpty()) {
                Observable.just(Optional.of(NavigationController.NavigationEvent.push(SearchFragment.newInstance())))
            } else {
                Observable.just(Optional.empty())
            }
        is SearchNavigationRequest -> {
            // A null query opens the same blank screen as the root, while query "boots" uses
            // newInstance("boots"). Each request pushes a new screen, so repeated searches stack
            // up.
            val fragment = request.query?.let { SearchFragment.newInstance(it) } ?: SearchFragment.newInstance()
            Observable.just(Optional.of(NavigationController.NavigationEvent.push(fragment)))
        }
        else -> super.eventForExternalRequest(request, currentNavigationItems)
    }
}
