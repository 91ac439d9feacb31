/*
 * Creates the search container with the search request stored in its arguments and supplies a view
 * model that takes no constructor input.
 */
package com.solletix.core.fragments.navigation

import android.os.Bundle

import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.SearchContainerViewModel

class SearchContainerFragment : ContentItemContainerFragment() {

    companion object {

        const val KEY_CHILD_ARGUMENTS = "key_child_arguments"

        /**
         * A null request is allowed and is stored as a null parcelable under KEY_CHILD_ARGUMENTS.
         */
        fun newInstance(searchNavigationRequest: SearchNavigationRequest?): SearchContainerFragment = SearchContainerFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(KEY_CHILD_ARGUMENTS, searchNavigationRequest)
            arguments = bundle
        }
    }

    // Created without the navigation request stored in the arguments
    val vm by lazy {
        SearchContainerViewModel()
    }

    override fun getOrCreateVM(): ContentItemContainerViewModel {
        return vm
    }

}
