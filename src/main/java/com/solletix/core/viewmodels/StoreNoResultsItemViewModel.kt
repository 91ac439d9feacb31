package com.solletix.core.viewmodels

/**
 * Placeholder row shown when a store search found nothing.
 */
class StoreNoResultsItemViewModel(query: String) : StoreListItemViewModel(VIEW_TYPE_NO_RESULTS) {
    val query: String? = query
}
