package com.solletix.core.viewmodels.productdescription

import com.solletix.core.viewmodels.DescriptionProductListFragmentViewModel

/**
 * A titled product list row of a product's description.
 */
interface PDVDescriptionProductListViewModel : ProductDescriptionItemViewModel {
    val title: String
    val productListFragmentViewModel: DescriptionProductListFragmentViewModel
}
