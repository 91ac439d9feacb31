package com.solletix.core.models.catalog.categories

/**
 * A product category of the shop's catalogue; [name] is its title where known.
 */
open class Category @JvmOverloads constructor(val categoryId: String, val name: String? = null)
