package com.solletix.core.viewmodels

import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel
import io.reactivex.rxjava3.core.Observable

interface CatalogBrowsePageFragmentViewModel: FragmentViewModel {
    /**
     * Called while the page is being scrolled.
     * */
    fun onPageScrolled(positionOffset: Float)

    /**
     * Called when the page's visibility is about to change.
     * */
    fun onVisibilityWillChange(disappeared: Boolean)

    /**
     * Pages without a filterable product list keep this null default.
     */
    fun asFilterableVM(): FilterableProductListViewModel? = null

    /**
     * By default this emits a single false and completes.
     */
    fun hasSortingOrFilters(): Observable<Boolean> {
        return Observable.just(false)
    }
}
