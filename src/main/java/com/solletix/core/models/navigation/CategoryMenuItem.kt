package com.solletix.core.models.navigation

import com.solletix.core.library.recommendations.PersonalRecommendations
import com.solletix.core.models.catalog.categories.Category
import com.solletix.core.models.catalog.categories.CategoryTitleColor

/**
 * The menu entry of a catalogue category: its id and title are the category's.
 */
class CategoryMenuItem(
    val category: Category,
    val personalRecommendations: PersonalRecommendations,
    val categoryTitleColor: CategoryTitleColor?
) : MenuItem {
    override val id: String
        get() = category.categoryId
    override val title: String
        get() = category.name.orEmpty()
}
