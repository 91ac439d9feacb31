/*
 * Adds the home entry among the root item's children and resolves the identifier HOME_ID to that
 * entry. Every other item gets an empty list, and every other identifier completes empty, leaving
 * lookups to the other providers.
 */
package com.solletix.core.library.menu

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.navigation.HomeMenuItem
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable

/**
 * The entries every menu has: the home wall, among the root's children.
 */
class DefaultMenuItemsProvider(private val resources: Resources) : MenuItemProvider {

    /**
     * The === check matches only the ROOT_ITEM instance, so ROOT_ITEM_FOR_PREVIEW or an equal copy
     * gets no home entry.
     */
    override fun childItems(item: MenuItem): Observable<out List<MenuItem>> =
        if (item === CatalogMenuController.ROOT_ITEM) Observable.just(listOf(homeItem()))
        else Observable.just(emptyList())

    override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> =
        if (identifier.id == HOME_ID) Observable.just(homeItem()) else Observable.empty()

    /**
     * Builds a new item on each call and reads the title from resources at that moment.
     */
    private fun homeItem(): MenuItem = HomeMenuItem(HOME_ID, resources.getString(R.string.menu_home_title))

    companion object {
        const val HOME_ID = "home"
    }
}
