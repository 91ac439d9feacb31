package com.solletix.core.library.catalog

import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.navigation.HomePreviewMenuItem
import com.solletix.core.models.navigation.MenuItem
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * What the catalog browser shows for one category, kept up to date from the catalog menu: one
 * page per child item of the category, or the category's own page when it has no children. The
 * home wall preview entry becomes a preview page of that wall.
 */
class LiveCatalogBrowseSpec(
    val categoryId: String,
    private val menuController: CatalogMenuController,
    private val storeConfiguration: StoreConfiguration
) {
    /** The category's menu item; completes empty when no menu provider knows the category. */
    val menuItem: Observable<MenuItem>
        get() = menuController.menuItem(MenuItem.Identifier(categoryId))

    val pages: Observable<List<CatalogBrowsePage>>
        get() = menuItem.switchMap { item ->
            menuController.childItems(item).map { children ->
                children.ifEmpty { listOf(item) }.map { pageFor(it) }
            }
        }

    private fun pageFor(item: MenuItem): CatalogBrowsePage =
        if (item is HomePreviewMenuItem) {
            CatalogBrowsePage.HomeWallPreviewMenuItemPage(item, item.id)
        } else {
            CatalogBrowsePage.MenuItemPage(item)
        }

    class Factory @Inject constructor(
        private val menuController: CatalogMenuController,
        private val storeConfiguration: StoreConfiguration
    ) {
        fun create(categoryId: String): LiveCatalogBrowseSpec =
            LiveCatalogBrowseSpec(categoryId, menuController, storeConfiguration)
    }
}
