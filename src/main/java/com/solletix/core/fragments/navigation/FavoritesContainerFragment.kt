/*
 * The favourites tab container, whose view model puts a FavoritesFragment at the root of an empty
 * stack when the tab is selected. Every other request goes to the base view model.
 */
package com.solletix.core.fragments.navigation

import com.solletix.core.fragments.FavoritesFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import io.reactivex.rxjava3.core.Observable

/** The favourites tab: its root is the customer's favourites. */
class FavoritesContainerFragment : ContentItemContainerFragment() {

    /**
     * Held in a field so that getOrCreateVM hands back the same view model on every call, both
     * from onViewCreated and from each handleNavigationRequest.
     */
    private val vm = object : ContentItemContainerViewModel() {
        override fun eventForExternalRequest(
            request: NavigationRequest,
            currentNavigationItems: List<NavigationController.NavigationItem>
        ): Observable<Optional<NavigationController.NavigationEvent>> =
            if (request is SelectTabNavigationRequest) {
                // A select request pushes the root only on an empty stack, as on the first view.
                // Reselecting a tab that already has screens gives an empty Optional, so its stack
                // stays as it is.
                Observable.just(if (currentNavigationItems.isEmpty()) Optional.of(NavigationController.NavigationEvent.push(FavoritesFragment())) else Optional.empty())
            } else {
                // Any other request gets the base view model's default handling.
                super.eventForExternalRequest(request, currentNavigationItems)
            }
    }

    override fun getOrCreateVM(): ContentItemContainerViewModel = vm
}
