package com.solletix.core.viewmodels

import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.ProductInfo
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The product whose name, price and other lines are shown.
 */
class ProductCoreInfoViewModel(val productInfo: Observable<out ProductInfo>) {

    /** The product's name. */
    fun name(): Observable<String> = productInfo.map { it.name }

    class Factory @Inject constructor(private val storeConfiguration: StoreConfiguration) {
        fun create(productInfo: Observable<out ProductInfo>) = ProductCoreInfoViewModel(productInfo)
    }
}
