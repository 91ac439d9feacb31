/*
 * Picks the shop tab's first screen when the tab is selected on an empty stack, and leaves all
 * other requests to ContentItemContainerViewModel. rootEvent and push wrap the chosen fragment in
 * a single optional push event. The catalog branch depends on the root categories from
 * CategoryRepository.
 */
package com.solletix.core.viewmodels.navigation

import androidx.fragment.app.Fragment
import com.solletix.core.fragments.CatalogBrowseFragment
import com.solletix.core.fragments.HomeWallFragment
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.repositories.CategoryRepository
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The shop tab. Its root is the request it was opened with, else the home wall, or, in a shop
 * without a home ([hasHome] false), the catalog browser on the first root category.
 */
class ShopContainerViewModel(
    val productRepository: ProductRepository,
    val categoryRepository: CategoryRepository,
    val hasHome: Boolean,
    val storeConfiguration: StoreConfiguration
) : ContentItemContainerViewModel() {

    /**
     * Unlike the lookbooks tab, the initial request is fed back through this override rather than
     * the superclass. A request other than tab selection therefore reaches super only after
     * passing this when.
     */
    override fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> = when (request) {
        is SelectTabNavigationRequest ->
            if (currentNavigationItems.isNotEmpty()) Observable.just(Optional.empty())
            else initialRequest.valueOrNull?.let { eventForExternalRequest(it, currentNavigationItems) } ?: rootEvent()
        else -> super.eventForExternalRequest(request, currentNavigationItems)
    }

    private fun rootEvent(): Observable<Optional<NavigationController.NavigationEvent>> =
        if (hasHome) {
            push(HomeWallFragment.newInstance())
        } else {
            // Only the first emission of the root subcategories is used. If it is empty, the
            // observable completes without an event and no root is pushed. Otherwise root
            // categories [12, 40] give a catalog browser on 12.
            categoryRepository.subcategories(null).take(1)
                .filter { it.isNotEmpty() }
                .flatMap { push(CatalogBrowseFragment.newInstance(it.first().categoryId)) }
        }

    private fun push(fragment: Fragment): Observable<Optional<NavigationController.NavigationEvent>> =
        Observable.just(Optional.of(NavigationController.NavigationEvent.push(fragment)))
}
