package com.solletix.core.viewmodels

import com.solletix.core.models.catalog.products.ProductInfo
import io.reactivex.rxjava3.core.Observable

/**
 * The product whose image is annotated.
 */
class ProductAnnotationViewModel(val productInfoObservable: Observable<out ProductInfo>)
