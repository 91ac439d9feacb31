package com.solletix.core.library.productdetail.description

import android.content.Context
import com.solletix.core.viewmodels.productdescription.ProductDescriptionItemViewModel
import com.solletix.core.views.productdescription.ProductDescriptionItemViewable

/**
 * An item of a product's description with its own view model and view.
 */
abstract class ProductDescriptionItemImpl(
    override val identifier: String,
    override val sortHint: Int
) : ProductDescriptionConfiguration {

    abstract val viewModel: ProductDescriptionItemViewModel

    /** A new view for the item; the description binds the view model to it. */
    abstract fun getViewable(context: Context): ProductDescriptionItemViewable<*>
}
