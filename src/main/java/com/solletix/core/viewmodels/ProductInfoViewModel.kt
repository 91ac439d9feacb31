package com.solletix.core.viewmodels

import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.ProductInfo
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The view model of a product's info lines: its core info (name) and its price pair.
 */
class ProductInfoViewModel(
    val productCoreInfoViewModel: ProductCoreInfoViewModel,
    val pricePairViewModel: PricePairViewModel? = null
) {
    /** Set by the component for the extensions that add lines. */
    lateinit var resources: Resources
    lateinit var storeConfiguration: StoreConfiguration

    class Factory @Inject constructor(
        private val pricePairViewModelFactory: PricePairViewModel.Factory,
        private val productCoreInfoViewModelFactory: ProductCoreInfoViewModel.Factory
    ) {
        fun create(productInfo: Observable<out ProductInfo>): ProductInfoViewModel =
            ProductInfoViewModel(
                productCoreInfoViewModelFactory.create(productInfo),
                pricePairViewModelFactory.create(productInfo.map { it.pricing })
            )
    }
}
