package com.solletix.core.library.menu

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.catalog.categories.Category
import com.solletix.core.models.navigation.CategoryMenuItem
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable

/**
 * Gives every category an "all" entry among its children, which opens the category itself (all
 * its products) rather than one of its subcategories.
 */
class AllSubcategoryMenuItemsProvider(private val resources: Resources) : MenuItemProvider {

    override fun childItems(item: MenuItem): Observable<out List<MenuItem>> =
        if (item is CategoryMenuItem) {
            Observable.just(listOf(
                CategoryMenuItem(
                    Category(item.category.categoryId, resources.getString(R.string.menu_all_subcategory_title, item.title)),
                    item.personalRecommendations,
                    item.categoryTitleColor
                )
            ))
        } else {
            Observable.just(emptyList())
        }

    override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> = Observable.empty()
}
