package com.solletix.core.viewmodels

import com.solletix.core.viewmodels.base.FragmentViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * The view model of a product list shown inside a product's description (e.g. related products);
 * its navigation requests are the taps on its products.
 */
interface DescriptionProductListFragmentViewModel : FragmentViewModel {
    /** Whether the list has products; an empty list is not shown. */
    fun hasProducts(): Observable<Boolean>
}
