package com.solletix.core.library.productdetail.description

/**
 * One row of a product's description, placed among the others by its sort hint.
 */
interface ProductDescriptionConfiguration {
    val identifier: String
    val sortHint: Int
}
