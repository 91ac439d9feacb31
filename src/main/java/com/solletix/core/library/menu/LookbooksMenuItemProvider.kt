/*
 * Adds a lookbooks entry to the root item's children only when the top-level destinations lack
 * LOOKBOOKS. The identifier LOOKBOOKS_ID resolves to that entry in either case.
 */
package com.solletix.core.library.menu

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.util.TopLevelNavigationManager
import com.solletix.core.models.navigation.DetachedMenuItem
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable

/**
 * Puts the lookbooks into the root menu when they have no tab of their own.
 */
class LookbooksMenuItemProvider(
    private val topLevelNavigationManager: TopLevelNavigationManager,
    private val resources: Resources
) : MenuItemProvider {

    /**
     * The tab check runs when childItems is called, not when the result is subscribed to. The list
     * shows the destinations as they were at call time.
     */
    override fun childItems(item: MenuItem): Observable<out List<MenuItem>> =
        if (item === CatalogMenuController.ROOT_ITEM && !hasLookbooksTab()) Observable.just(listOf(lookbooksItem()))
        else Observable.just(emptyList())

    /**
     * No tab check here, so a lookup by id still finds the entry when lookbooks have their own
     * tab.
     */
    override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> =
        if (identifier.id == LOOKBOOKS_ID) Observable.just(lookbooksItem()) else Observable.empty()

    private fun hasLookbooksTab(): Boolean =
        topLevelNavigationManager.destinations().contains(TopLevelNavigationManager.Destination.LOOKBOOKS)

    private fun lookbooksItem(): MenuItem = DetachedMenuItem(LOOKBOOKS_ID, resources.getString(R.string.menu_lookbooks_title))

    companion object {
        const val LOOKBOOKS_ID = "lookbooks"
    }
}
