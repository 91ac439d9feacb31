package com.solletix.core.library.catalog

/**
 * How a catalog browse page is reported to analytics: as a category, or as the list of all
 * products of a datasource.
 */
enum class AnalyticsKind {
    CATEGORY,
    PRODUCT_LIST_ALL_PRODUCTS
}
