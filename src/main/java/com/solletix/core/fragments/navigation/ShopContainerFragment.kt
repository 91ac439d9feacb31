/*
 * Backs the shop container with a view model built from injected product and category
 * repositories, the store configuration and a flag for whether a home screen is shown.
 */
package com.solletix.core.fragments.navigation

import android.os.Bundle

import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.repositories.CategoryRepository
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.viewmodels.helpers.navigationrequests.ParcelableNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.ShopContainerViewModel

import javax.inject.Inject

class ShopContainerFragment(var hasHome: Boolean = true) : ContentItemContainerFragment(){

    companion object {

        /**
         * The homeless flag is inverted, so homeless = true gives hasHome = false.
         */
        fun newInstance(initialRequest: ParcelableNavigationRequest, homeless: Boolean) = ShopContainerFragment(
            hasHome = !homeless
        ).apply {
            // The initial request goes through the container view model's bundle helper rather
            // than a key chosen here.
            arguments = ContentItemContainerViewModel.bundle(initialRequest)
        }
    }

    init {
        // The repositories and configuration must be injected before the lazy vm is first read,
        // since building it uses all of them.
        SolletixApplication.getComponent().inject(this)
    }

    @Inject internal lateinit var categoryRepository: CategoryRepository
    @Inject internal lateinit var productRepository: ProductRepository
    @Inject internal lateinit var storeConfiguration: StoreConfiguration

    /**
     * hasHome is read only when the view model is first built, at the latest in onCreate, so
     * setting it after that has no effect.
     */
    val vm by lazy {
        ShopContainerViewModel(
            productRepository = productRepository,
            categoryRepository = categoryRepository,
            hasHome = hasHome,
            storeConfiguration = storeConfiguration
        )
    }

    override fun getOrCreateVM(): ContentItemContainerViewModel {
        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model's onCreate runs after the base fragment's, with the same saved state.
        vm.onCreate(this, savedInstanceState)
    }
}
