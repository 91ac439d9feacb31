/*
 * Gives the catalog preview root a single home preview child; every other parent gets an empty
 * child list, and identifier lookups emit nothing.
 */
package com.solletix.core.library.menu

import com.solletix.core.library.resources.Resources
import com.solletix.core.models.navigation.HomePreviewMenuItem
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable

class HomeWallPreviewMenuItemProvider(private val resources: Resources) : MenuItemProvider {
    override fun childItems(item: MenuItem): Observable<out List<MenuItem>> {
        // The check uses reference identity (===), so an equal but distinct item gets no children.
        return if (item === CatalogMenuController.ROOT_ITEM_FOR_PREVIEW) {
            Observable.just(listOf(HomePreviewMenuItem(resources)))
        } else {
            Observable.just(emptyList())
        }
    }

    override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> {
        // The Observable completes without emitting an item or an error.
        return Observable.empty()
    }
}
