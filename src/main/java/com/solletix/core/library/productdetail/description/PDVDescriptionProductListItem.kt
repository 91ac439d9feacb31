/*
 * Product description item that shows a titled product list, pairing a lazily built view model
 * with a new PDVDescriptionProductListViewable each time a view is requested.
 */
package com.solletix.core.library.productdetail.description

import android.content.Context
import com.solletix.core.viewmodels.DescriptionProductListFragmentViewModel
import com.solletix.core.viewmodels.productdescription.PDVDescriptionProductListViewModel
import com.solletix.core.views.productdescription.PDVDescriptionProductListViewable
import com.solletix.core.views.productdescription.ProductDescriptionItemViewable

class PDVDescriptionProductListItem(
    kind: String,
    sortHint: Int,
    title: String,
    productListFragmentVM: DescriptionProductListFragmentViewModel
) : ProductDescriptionItemImpl(kind, sortHint) {

    /**
     * Created on first read and then reused, so every viewModel access returns the same instance
     * built from the constructor's title and view model.
     */
    private val kViewModel: PDVDescriptionProductListViewModel by lazy {
        PDVDescriptionProductListViewModelImpl(
            title,
            productListFragmentVM
        )
    }

    override val viewModel: PDVDescriptionProductListViewModel get() = kViewModel

    override fun getViewable(context: Context): ProductDescriptionItemViewable<*>
        = PDVDescriptionProductListViewable(context)
}
