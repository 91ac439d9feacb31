package com.solletix.core.viewmodels

/**
 * A view model of a product view whose image carries annotations.
 */
interface HasProductAnnotationViewModel {
    val productAnnotationViewModel: ProductAnnotationViewModel
}
