/*
 * Models the pages a catalog browser can show as a sealed set of variants, each exposing an id, a
 * title, a menu item and an analytics kind. Two variants wrap a given menu item and read their id
 * and title from it. The other two take id and title directly and build a detached menu item from
 * them. A `when` over the sealed class can cover every variant without an else branch.
 */
package com.solletix.core.library.catalog

import com.solletix.core.library.datasources.ProductDatasourceFactory
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.library.recommendations.PersonalRecommendations
import com.solletix.core.models.catalog.categories.CategoryTitleColor
import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.models.navigation.CategoryMenuItem
import com.solletix.core.models.navigation.DetachedMenuItem
import com.solletix.core.models.navigation.MenuItem

sealed class CatalogBrowsePage {
  abstract val id: String

  abstract val title: String

  abstract val menuItem: MenuItem

  abstract val analyticsKind: AnalyticsKind

  data class MenuItemPage(
    override val menuItem: MenuItem,
    val filterList: FilterList? = null,
  ) : CatalogBrowsePage() {
    override val id: String
      get() = menuItem.id
    override val title: String
      get() = menuItem.title
    override val analyticsKind: AnalyticsKind
      get() = AnalyticsKind.CATEGORY

    /**
     * Hard cast, so reading this on a page whose menu item is not a CategoryMenuItem throws
     * ClassCastException. The safe cast in categoryTitleColor below yields null instead.
     */
    val recommendations: PersonalRecommendations
      get() = (menuItem as CategoryMenuItem).personalRecommendations
    val categoryTitleColor: CategoryTitleColor?
      get() = (menuItem as? CategoryMenuItem)?.categoryTitleColor
  }

  data class HomeWallPreviewMenuItemPage(
    override val menuItem: MenuItem,
    val homewallId: String,
  ) : CatalogBrowsePage() {
    override val id: String
      get() = menuItem.id
    override val title: String
      get() = menuItem.title
    override val analyticsKind: AnalyticsKind
      get() = AnalyticsKind.CATEGORY

    /**
     * Same hard cast as in MenuItemPage, so this works only when the menu item is a
     * CategoryMenuItem.
     */
    val recommendations: PersonalRecommendations
      get() = (menuItem as CategoryMenuItem).personalRecommendations
  }

  data class ProductSelectionPage(
    override val id: String,
    override val title: String,
    val productSelection: ProductSelection,
  ) : CatalogBrowsePage() {
    /**
     * Built once at construction from id and title. As a body property it is left out of the data
     * class's equals, hashCode and copy parameters.
     */
    override val menuItem: MenuItem =
      DetachedMenuItem(
        id,
        title,
      )
    override val analyticsKind: AnalyticsKind
      get() = AnalyticsKind.CATEGORY
  }

  data class DatasourceSpecPage(
    override val id: String,
    override val title: String,
    val datasourceSpec: ProductDatasourceFactory.Spec,
  ) : CatalogBrowsePage() {
    override val menuItem: MenuItem =
      DetachedMenuItem(
        id,
        title,
      )
    /**
     * The other three variants report CATEGORY, but this one reports the all-products list kind.
     */
    override val analyticsKind: AnalyticsKind
      get() = AnalyticsKind.PRODUCT_LIST_ALL_PRODUCTS
  }
}
