/*
 * The rows built from ProductInfo come from items, and rowItem and productListItem turn data given
 * from outside into rows of the same ProductDescriptionItemImpl type. Each row carries an
 * identifier and a sort hint. Every text row goes through glance, which wraps a view model from
 * the glance factory. The product list row takes a new ProductListFragmentViewModel from the
 * provider on each call.
 */
package com.solletix.core.library.productdetail.description

import com.solletix.core.R
import com.solletix.core.extensions.ProductDescriptionExtension
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.viewmodels.ProductListFragmentViewModel
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * The rows every product's description has, before the extensions add theirs: the description and
 * the specifications (each when the product has one) and the key action buttons (when an extension
 * gives any). Extension text rows become glance rows too.
 */
class DefaultDescriptionItemProvider @Inject constructor(
    private val storeConfiguration: StoreConfiguration,
    private val resources: Resources,
    private val glanceItemViewModelFactory: ProductDescriptionGlanceItemViewModel.Factory,
    private val productListFragmentViewModelProvider: Provider<ProductListFragmentViewModel>,
    private val keyActionButtonsViewModelFactory: PDVKeyActionButtonsViewModel.Factory,
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * Rows are added in the order description, specifications, key actions, which is not the order
     * of their hints: key actions has the lowest hint, 100, so the list returned here is not
     * sorted by hint. Example: a blank description, non-empty specifications and no buttons give
     * one row, specifications with hint 300.
     */
    fun items(productInfo: ProductInfo): List<ProductDescriptionItemImpl> {
        val items = mutableListOf<ProductDescriptionItemImpl>()
        // takeIf drops blank text, so a description of only spaces gives no row, just as a null
        // one does.
        productInfo.description?.takeIf { it.isNotBlank() }?.let {
            items.add(glance(IDENTIFIER_DESCRIPTION, SORT_DESCRIPTION, resources.getString(R.string.product_detail_description_title), it, false))
        }
        productInfo.specifications?.takeIf { it.isNotBlank() }?.let {
            items.add(glance(IDENTIFIER_SPECIFICATIONS, SORT_SPECIFICATIONS, resources.getString(R.string.product_detail_specifications_title), it, false))
        }
        // The buttons view model is built for every product, even when it is dropped for having no
        // items.
        val buttons = keyActionButtonsViewModelFactory.create(productInfo)
        if (buttons.items.isNotEmpty()) {
            items.add(PDVKeyActionButtons(IDENTIFIER_KEY_ACTIONS, SORT_KEY_ACTIONS, buttons))
        }
        return items
    }

    /** A text row an extension gives. */
    fun rowItem(row: ProductDescriptionExtension.RowDescriptionConfiguration): ProductDescriptionItemImpl =
        glance(row.identifier, row.sortHint, row.name, row.text, row.isURL)

    /** A row listing products under the title, with a product list of its own. */
    fun productListItem(identifier: String, sortHint: Int, title: String): ProductDescriptionItemImpl =
        PDVDescriptionProductListItem(identifier, sortHint, title, productListFragmentViewModelProvider.get())

    /**
     * Used by the built-in rows, which pass false for isURL, and by rowItem, which passes the
     * row's own flag.
     */
    private fun glance(identifier: String, sortHint: Int, title: String, text: String, isURL: Boolean) =
        ProductDescriptionGlanceItem(identifier, sortHint, glanceItemViewModelFactory.create(title, text, isURL))

    companion object {
        const val IDENTIFIER_DESCRIPTION = "description"
        const val IDENTIFIER_SPECIFICATIONS = "specifications"
        const val IDENTIFIER_KEY_ACTIONS = "key_action_buttons"
        const val SORT_KEY_ACTIONS = 100
        const val SORT_DESCRIPTION = 200
        const val SORT_SPECIFICATIONS = 300
    }
}
