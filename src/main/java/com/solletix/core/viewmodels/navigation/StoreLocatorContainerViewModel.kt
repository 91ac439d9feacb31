/*
 * Turns navigation requests for a store locator tab container into navigation events. Selecting
 * the tab pushes a store locator overview screen with the container's title, but only when no
 * navigation items exist yet; otherwise the returned Observable completes without emitting. Other
 * external requests go to the parent class. Content requests always push the requested fragment on
 * top of the current items.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.fragments.StoreLocatorOverviewFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.core.Observable

class StoreLocatorContainerViewModel(val title: String) : ContentItemContainerViewModel() {
    override fun eventForExternalRequest(request: NavigationRequest, currentNavigationItems: List<NavigationController.NavigationItem>) : Observable<Optional<NavigationController.NavigationEvent>> {
        return when (request) {
            is SelectTabNavigationRequest -> {
                if(!currentNavigationItems.isEmpty()) {
                    // Unlike StoreHubContainerViewModel, which emits an empty Optional here, this
                    // completes with no item at all, so subscribers see no emission when the tab
                    // is reselected.
                    Observable.empty()
                } else {
                    val event = NavigationController.NavigationEvent.push(
                        StoreLocatorOverviewFragment.newInstance(title, StoreLocatorOverviewFragment.TAB_ITEM))
                    Observable.just(Optional.of(event))
                }
            }
            else -> super.eventForExternalRequest(request, currentNavigationItems)
        }
    }

    override fun eventOverrideForNavigationRequest(navigationRequest: NavigationRequest, navigationItems: List<NavigationController.NavigationItem>): NavigationController.NavigationEvent {
        if(navigationRequest is ContentNavigationRequest) {
            // skipping all other navigation items and add a new content item
            return NavigationController.NavigationEvent.push(navigationRequest.fragment)
        }
        // Non-content requests are resolved by the parent class from the current navigation items.
        return super.eventOverrideForNavigationRequest(navigationRequest, navigationItems)
    }

}
