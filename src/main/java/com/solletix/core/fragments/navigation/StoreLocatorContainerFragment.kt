/*
 * Hosts the store locator screen in the shared content-item container. newInstance builds the
 * arguments from the navigation request and adds its title, and the lazily built view model reads
 * that title back. onCreate then starts the view model.
 */
package com.solletix.core.fragments.navigation

import android.os.Bundle
import com.solletix.core.R
import com.solletix.core.viewmodels.helpers.navigationrequests.ParcelableNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.StoreLocatorContainerViewModel

class StoreLocatorContainerFragment : ContentItemContainerFragment() {

    override fun getOrCreateVM() : ContentItemContainerViewModel {
        return vm
    }

    /**
     * Built on first access, from getOrCreateVM or onCreate. The arguments must already be set, as
     * newInstance does, or the !! throws. If the title key is absent or holds null, the
     * store_locator_title string resource is used instead.
     */
    val vm: StoreLocatorContainerViewModel by lazy {
        StoreLocatorContainerViewModel(
            arguments!!.getString(STORE_LOCATOR_TITLE, resources.getString(R.string.store_locator_title))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.onCreate(this, savedInstanceState)
    }

    companion object {
        private const val STORE_LOCATOR_TITLE = "store_locator_title"

        fun newInstance(navRequest: StoreLocatorNavigationRequest): StoreLocatorContainerFragment {
            // Starts from the Bundle the base container view model builds from the request, then
            // adds the title to that same Bundle.
            val args = ContentItemContainerViewModel.bundle(navRequest as ParcelableNavigationRequest)
            args.putString(STORE_LOCATOR_TITLE, navRequest.title)

            val fragment = StoreLocatorContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
