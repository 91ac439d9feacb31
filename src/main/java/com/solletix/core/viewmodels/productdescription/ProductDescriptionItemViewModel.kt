package com.solletix.core.viewmodels.productdescription

import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The view model of one item of a product's description.
 */
interface ProductDescriptionItemViewModel {
    /** Where the item's taps lead. */
    fun navigationRequests(): Observable<NavigationRequest>
}
