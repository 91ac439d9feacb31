/*
 * A description row that pairs a glance-item view model with a glance-item view; the base class
 * keeps its identifier and sort hint, which place it among the other rows.
 */
package com.solletix.core.library.productdetail.description

import android.content.Context
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable
import com.solletix.core.views.productdescription.ProductDescriptionItemViewable

/**
 * A titled text row of a product's description.
 */
class ProductDescriptionGlanceItem(
    identifier: String,
    sortHint: Int,
    override val viewModel: ProductDescriptionGlanceItemViewModel
) : ProductDescriptionItemImpl(identifier, sortHint) {

    /**
     * Each call makes a new, separate view.
     */
    override fun getViewable(context: Context): ProductDescriptionItemViewable<*> =
        ProductDescriptionGlanceItemViewable(context)
}
