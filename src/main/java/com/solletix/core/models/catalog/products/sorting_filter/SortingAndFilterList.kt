/*
 * Pairs a filter list with the id of the chosen sorting option.
 */
package com.solletix.core.models.catalog.products.sorting_filter

import com.solletix.core.models.catalog.products.filters.FilterList

data class SortingAndFilterList(
    val filterList: FilterList,
    val sortingOptionId: String
)
