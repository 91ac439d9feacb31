/*
 * Backs the store hub container with a view model that gets a string read from the fragment
 * arguments.
 */
package com.solletix.core.fragments.navigation

import android.os.Bundle

import com.solletix.core.viewmodels.helpers.navigationrequests.StoreHubOnstartNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.StoreHubContainerViewModel

class StoreHubContainerFragment: ContentItemContainerFragment() {

    companion object {

        fun newInstance(navRequest: StoreHubOnstartNavigationRequest): StoreHubContainerFragment {

            return StoreHubContainerFragment()
                .apply {
                    arguments = ContentItemContainerViewModel.bundle(navRequest)
                }
        }
    }

    private val vm by lazy {
        // The value is null when there are no arguments or no string under that key.
        StoreHubContainerViewModel(arguments?.getString("INITIAL_REQUEST_BUNDLE_KEY"))
    }

    override fun getOrCreateVM(): ContentItemContainerViewModel {
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the arguments set in newInstance are read when the lazy vm
        // is first built here.
        vm.onCreate(this, savedInstanceState)
    }
}
