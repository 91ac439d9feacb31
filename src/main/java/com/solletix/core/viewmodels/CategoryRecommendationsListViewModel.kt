package com.solletix.core.viewmodels

import android.os.Parcelable
import com.solletix.core.SolletixApplication
import javax.inject.Inject
import javax.inject.Provider

/**
 * The recommendations shown above a category's product list: a horizontal product list with its
 * own title (null for the default recommendations title) and the list's saved scroll state.
 */
class CategoryRecommendationsListViewModel(
    val title: String?,
    val horizontalProductListViewModel: HorizontalProductListViewModel,
    var recyclerViewSavedState: Parcelable? = null
) {
    init {
        SolletixApplication.getComponent().inject(this)
    }

    /** Each view model gets a list view model of its own. */
    class Factory @Inject constructor(
        private val horizontalProductListViewModelProvider: Provider<HorizontalProductListViewModel>
    ) {
        fun create(title: String?): CategoryRecommendationsListViewModel =
            CategoryRecommendationsListViewModel(title, horizontalProductListViewModelProvider.get())
    }
}
