/*
 * Turns navigation requests for a store hub tab container into navigation events. A tab-selection
 * request pushes a new store hub screen for the stored store id, but only when the container has
 * no navigation items yet; otherwise it yields an empty Optional. Content requests skip over the
 * existing items and always push the requested fragment. Every other request is resolved by the
 * parent class.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.fragments.storehub.StoreHubFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.core.Observable

class StoreHubContainerViewModel(val storeId: String?) : ContentItemContainerViewModel() {

    override fun eventForExternalRequest(request: NavigationRequest, currentNavigationItems: List<NavigationController.NavigationItem>): Observable<Optional<NavigationController.NavigationEvent>> {
        return when (request) {
            is SelectTabNavigationRequest -> {
                // When items already exist, reselecting the tab emits one empty Optional instead
                // of a second store hub screen, so the current stack stays as it is.
                if (!currentNavigationItems.isEmpty()) {
                    Observable.just(Optional.empty())
                } else {
                    val event = NavigationController.NavigationEvent.push(
                        StoreHubFragment.newInstance(
                            storeId,
                            false
                        )
                    )
                    Observable.just(Optional.of(event))
                }
            }
            else -> super.eventForExternalRequest(request, currentNavigationItems)
        }
    }

    override fun eventOverrideForNavigationRequest(navigationRequest: NavigationRequest, navigationItems: List<NavigationController.NavigationItem>): NavigationController.NavigationEvent {
        if (navigationRequest is ContentNavigationRequest) {
            // skipping all other navigation items and add a new content item
            return NavigationController.NavigationEvent.push(navigationRequest.fragment)
        }
        return super.eventOverrideForNavigationRequest(navigationRequest, navigationItems)
    }
}
