package com.solletix.core.models.catalog.products.filters

/**
 * One option of a filter, e.g. "red" of a colour filter.
 */
data class FilterOption(val name: String)
