package com.solletix.core.viewmodels

import androidx.annotation.ColorInt
import com.solletix.core.SolletixApplication
import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.stores.StoreTheme
import javax.inject.Inject

/**
 * One tab of the catalog browser's page strip: the page's title, and the colour of the title,
 * which is the category's own title colour where it has one and the theme's text colour
 * otherwise.
 */
class CatalogBrowsePageViewModel(val page: CatalogBrowsePage) {

    @Inject
    lateinit var storeTheme: StoreTheme

    init {
        SolletixApplication.getComponent().inject(this)
    }

    val title: String
        get() = page.title

    @get:ColorInt
    val titleColor: Int
        get() = (page as? CatalogBrowsePage.MenuItemPage)?.categoryTitleColor?.color
            ?: storeTheme.merchantColors.textColor1()
}
