package com.solletix.core.viewmodels.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.fragments.CatalogBrowseFragment
import com.solletix.core.fragments.ProductDetailFragment
import com.solletix.core.fragments.StoreAvailabilityFragment
import com.solletix.core.fragments.StoreLocatorOverviewFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ParcelableNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreAvailabilityNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreHubOnstartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorNavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * View model of a tab's container: it turns the navigation requests sent to the tab into events
 * for the tab's NavigationController. The request a tab was opened with travels in the
 * container's arguments (see [bundle]). Once bound to the stack, it hands on the requests of the
 * screen on top (see [NavigationControllerViewModel]).
 */
open class ContentItemContainerViewModel : NavigationControllerViewModel() {

    /**
     * The request the container was opened with, read from its arguments on the first creation
     * only: a recreated container keeps the stack it had.
     */
    var initialRequest: Optional<ParcelableNavigationRequest> = Optional.empty()
        private set

    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            initialRequest = Optional.ofNullable(
                fragment.arguments?.getParcelable<ParcelableNavigationRequest>(INITIAL_REQUEST_BUNDLE_KEY)
            )
        }
    }

    /**
     * The event for a request from outside the tab: content is shown through
     * [eventOverrideForNavigationRequest], a category, a product, a product's store availability
     * or the store locator (unless shown there already) opens on top of the tab, a back request pops, anything else changes
     * nothing.
     */
    open fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> = when (request) {
        is ContentNavigationRequest ->
            Observable.just(Optional.of(eventOverrideForNavigationRequest(request, currentNavigationItems)))
        is StoreAvailabilityNavigationRequest.IncompleteStoreAvailabilityNavigationRequest -> Observable.just(Optional.ofNullable(
            request.productId?.let { NavigationController.NavigationEvent.push(StoreAvailabilityFragment.newInstance(it)) }))
        is StoreLocatorNavigationRequest ->
            if (currentNavigationItems.lastOrNull()?.fragment is StoreLocatorOverviewFragment) Observable.just(Optional.empty())
            else Observable.just(Optional.of(NavigationController.NavigationEvent.push(
                StoreLocatorOverviewFragment.newInstance(request.title, StoreLocatorOverviewFragment.TAB_ITEM))))
        is CatalogBrowseNavigationRequest ->
            Observable.just(Optional.of(NavigationController.NavigationEvent.push(CatalogBrowseFragment.newInstance(request.categoryId))))
        is ProductDetailNavigationRequest ->
            Observable.just(Optional.of(NavigationController.NavigationEvent.push(ProductDetailFragment.newInstance(request))))
        is BackRequest ->
            if (currentNavigationItems.size > 1) Observable.just(Optional.of(NavigationController.NavigationEvent.pop()))
            else Observable.just(Optional.empty())
        else -> Observable.just(Optional.empty())
    }

    /**
     * Content is pushed on top of the tab's stack. Requests that carry no screen have no event.
     */
    open fun eventOverrideForNavigationRequest(
        navigationRequest: NavigationRequest,
        navigationItems: List<NavigationController.NavigationItem>
    ): NavigationController.NavigationEvent = when (navigationRequest) {
        is ContentNavigationRequest -> NavigationController.NavigationEvent.push(navigationRequest.fragment)
        else -> throw IllegalArgumentException("No navigation event for $navigationRequest")
    }

    companion object {
        const val INITIAL_REQUEST_BUNDLE_KEY = "INITIAL_REQUEST_BUNDLE_KEY"

        fun bundle(request: ParcelableNavigationRequest): Bundle =
            Bundle().apply { putParcelable(INITIAL_REQUEST_BUNDLE_KEY, request) }

        /** The store hub is opened on a store: its id is all the container keeps. */
        fun bundle(request: StoreHubOnstartNavigationRequest): Bundle =
            Bundle().apply { putString(INITIAL_REQUEST_BUNDLE_KEY, request.storeId) }
    }
}
