package com.solletix.core.library.menu

import com.solletix.core.jsonmodels.Recommendations
import com.solletix.core.library.recommendations.PersonalRecommendations
import com.solletix.core.models.catalog.categories.Category
import com.solletix.core.models.navigation.CategoryMenuItem
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.repositories.CategoryRepository
import io.reactivex.rxjava3.core.Observable

/**
 * The catalogue's categories in the menu: the root's children are the root categories, a
 * category's children are its subcategories, and a category is found by its id: from an earlier
 * load, else loaded (none when it cannot be loaded).
 */
class CategoryMenuItemProvider(private val categoryRepository: CategoryRepository) : MenuItemProvider {

    override fun childItems(item: MenuItem): Observable<out List<MenuItem>> = when {
        item === CatalogMenuController.ROOT_ITEM -> categories(null)
        item is CategoryMenuItem -> categories(item.category.categoryId)
        else -> Observable.just(emptyList())
    }

    override fun menuItem(identifier: MenuItem.Identifier): Observable<MenuItem> =
        categoryRepository.cachedCategory(identifier.id)?.let { Observable.just(menuItem(it)) }
            ?: categoryRepository.category(identifier.id).map { menuItem(it) }.onErrorComplete()

    private fun categories(parentId: String?): Observable<List<MenuItem>> =
        categoryRepository.subcategories(parentId).map { categories -> categories.map { menuItem(it) } }

    private fun menuItem(category: Category): MenuItem =
        CategoryMenuItem(category, PersonalRecommendations(Recommendations()), null)
}
