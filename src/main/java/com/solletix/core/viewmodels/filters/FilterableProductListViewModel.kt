package com.solletix.core.viewmodels.filters

import io.reactivex.rxjava3.core.Observable

/**
 * A product list the customer can sort and filter.
 */
interface FilterableProductListViewModel {
    /** Whether a sorting option or a filter is applied now. */
    fun isSortedOrFiltered(): Observable<Boolean>
}
