package com.solletix.core.library.menu

import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable

/**
 * Adds items to the catalog menu: the children it knows for an item, and items by identifier.
 */
interface MenuItemProvider {
    fun childItems(item: MenuItem): Observable<out List<MenuItem>>

    fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem>
}
