/*
 * Builds the bottom navigation tabs and emits them again whenever the effective account switches
 * between guest and signed in. getTabs maps each guest flag to the navigation manager's
 * destination list, drops the store hub for guests, and turns each remaining destination into a
 * tab through tab(). Each tab pairs a title, an optional icon and a root fragment builder, and
 * some tabs also get a test for which navigation requests they take.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.R
import com.solletix.core.fragments.accounts.AccountContainerFragment
import com.solletix.core.fragments.navigation.FavoritesContainerFragment
import com.solletix.core.fragments.navigation.LookbookContainerFragment
import com.solletix.core.fragments.navigation.SearchContainerFragment
import com.solletix.core.fragments.navigation.ShopContainerFragment
import com.solletix.core.fragments.navigation.StoreHubContainerFragment
import com.solletix.core.fragments.navigation.StoreLocatorContainerFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.util.TopLevelNavigationManager
import com.solletix.core.library.util.TopLevelNavigationManager.Destination
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreHubOnstartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorNavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The tabs of the app's top-level destinations: shop (home), search, lookbooks, stores,
 * favourites and account, as the [TopLevelNavigationManager] lists them, and the store hub while a
 * customer is signed in.
 */
class DefaultBottomTabProvider(
    private val resources: Resources,
    private val accountManager: AccountManager,
    private val storeConfiguration: StoreConfiguration,
    private val topLevelNavigationManager: TopLevelNavigationManager
) : BottomTabProvider {

    /**
     * distinctUntilChanged on the guest flag means an account change that keeps the flag, such as
     * one signed-in account replacing another, builds no new tabs. The destination list is read
     * anew on each flag change and keeps the manager's order: [SHOP, STORE_HUB, ACCOUNT] for a
     * guest gives SHOP and ACCOUNT tabs.
     */
    override fun getTabs(): Observable<List<BottomTabProvider.BottomTab>> =
        accountManager.effectiveAccount().map { it.isGuest }.distinctUntilChanged().map { guest ->
            topLevelNavigationManager.destinations().filter { it != Destination.STORE_HUB || !guest }.map(::tab)
        }

    /**
     * As an expression, the when must cover every Destination, so a new destination needs a branch
     * here. Only search and favourites get an icon, and the others pass null. Titles and icons are
     * read when the tab is built, while the fragment lambdas build a new root each time they run.
     */
    private fun tab(destination: Destination): BottomTabProvider.BottomTab = when (destination) {
        Destination.SHOP -> BottomTabProvider.BottomTab(
            destination, resources.getString(R.string.bottom_tab_shop), null,
            { ShopContainerFragment() }, { it is HomeRequest })
        Destination.SEARCH -> BottomTabProvider.BottomTab(
            destination, resources.getString(R.string.bottom_tab_search),
            resources.getDrawable(R.string.asset_menu_search_icon_deselected),
            { SearchContainerFragment.newInstance(null) }, { it is SearchNavigationRequest })
        // The lookbooks, favourites, account and store hub tabs pass no request test, which leaves
        // that argument to the BottomTab constructor's default.
        Destination.LOOKBOOKS -> BottomTabProvider.BottomTab(
            destination, resources.getString(R.string.bottom_tab_lookbooks), null,
            { LookbookContainerFragment() })
        // The stores root opens the locator with a request whose argument is null. Any
        // StoreLocatorNavigationRequest is matched to this tab.
        Destination.STORES -> BottomTabProvider.BottomTab(
            destination, resources.getString(R.string.bottom_tab_stores), null,
            { StoreLocatorContainerFragment.newInstance(StoreLocatorNavigationRequest(null)) },
            { it is StoreLocatorNavigationRequest })
        Destination.FAVORITES -> BottomTabProvider.BottomTab(
            destination, resources.getString(R.string.bottom_tab_favorites),
            resources.getDrawable(R.string.asset_menu_favorites_icon_deselected),
            { FavoritesContainerFragment() })
        Destination.ACCOUNT -> BottomTabProvider.BottomTab(
            destination, resources.getString(R.string.bottom_tab_account), null,
            { AccountContainerFragment() })
        Destination.STORE_HUB -> BottomTabProvider.BottomTab(
            destination, resources.getString(R.string.bottom_tab_store_hub), null,
            { StoreHubContainerFragment.newInstance(StoreHubOnstartNavigationRequest(null)) })
    }
}
