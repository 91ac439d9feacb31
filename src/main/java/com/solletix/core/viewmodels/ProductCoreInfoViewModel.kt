package com.solletix.core.viewmodels

import com.solletix.core.models.catalog.products.ProductInfo
import io.reactivex.rxjava3.core.Observable

/**
 * The product whose name, price and other lines are shown.
 */
class ProductCoreInfoViewModel(val productInfo: Observable<out ProductInfo>)
