/*
 * Chooses the root screen of the lookbooks tab when the tab is selected. That root is the request
 * the container was opened with if there is one, and otherwise the lookbook list. Requests other
 * than tab selection go to ContentItemContainerViewModel unchanged.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.fragments.lookbooks.LookbooksFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The lookbooks tab: its root is the list of lookbooks, unless the tab was opened with a request
 * (e.g. a lookbook), whose screen is then the root.
 */
class LookbookContainerViewModel(val lookbookRepository: LookbookRepository) : ContentItemContainerViewModel() {

    override fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> = when (request) {
        is SelectTabNavigationRequest ->
            if (currentNavigationItems.isEmpty()) {
                // Only an empty stack gets a root. The initial request is handed to the superclass
                // rather than to this override, so it is handled as an ordinary request. The
                // lookbook list is the fallback when there is no initial request.
                initialRequest.valueOrNull
                    ?.let { super.eventForExternalRequest(it, currentNavigationItems) }
                    ?: Observable.just(Optional.of(NavigationController.NavigationEvent.push(LookbooksFragment.newInstance())))
            } else {
                Observable.just(Optional.empty())
            }
        else -> super.eventForExternalRequest(request, currentNavigationItems)
    }
}
