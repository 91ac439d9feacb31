package com.solletix.core.library.productselections

/**
 * A page of products chosen by a selection (category, search, recommendation).
 */
class ProductSelectionPage {

    /**
     * Identifies the page a filter list belongs to.
     */
    data class Identifier(val selectionId: String)
}
