package com.solletix.core.viewmodels

/**
 * The view model of a product's info lines.
 */
class ProductInfoViewModel(val productCoreInfoViewModel: ProductCoreInfoViewModel)
