package com.solletix.core.models.catalog.products.filters

import com.solletix.core.jsonmodels.Filter_value

/**
 * Filters where any of several options may be chosen. They are sent as equality filters, one
 * parameter holding every chosen option.
 */
object MultiSelectFilter {

    @JvmStatic
    fun createFromJsonOptions(id: String, name: String, values: List<Filter_value>?): Filter =
        EqualityFilter(id, name, values.orEmpty().map { FilterOption(it.name) })

    @JvmStatic
    fun createFromJsonValues(id: String, name: String, values: List<String>?): Filter =
        EqualityFilter(id, name, values.orEmpty().map { FilterOption(it) })
}
