package com.solletix.core.library.productdetail.description

import com.solletix.core.viewmodels.DescriptionProductListFragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.productdescription.PDVDescriptionProductListViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * The row's title over the list; the list's product taps are the row's navigation requests.
 */
class PDVDescriptionProductListViewModelImpl(
    override val title: String,
    override val productListFragmentViewModel: DescriptionProductListFragmentViewModel
) : PDVDescriptionProductListViewModel {

    override fun navigationRequests(): Observable<NavigationRequest> = productListFragmentViewModel.navigationRequests()
}
