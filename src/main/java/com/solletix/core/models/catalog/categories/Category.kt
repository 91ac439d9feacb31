package com.solletix.core.models.catalog.categories

/**
 * A product category of the shop's catalogue.
 */
open class Category(val categoryId: String)
