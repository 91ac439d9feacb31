package com.solletix.core.library.fetchcontroller

import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.util.Range

/**
 * A paged source of items (e.g. the products of a list): a fetch controller asks it for ranges of
 * items as the customer scrolls.
 */
interface Datasource<T> {

    /** Delivers the items of the range (clamped to the items there are) and the total count. */
    fun fetchObjectsInRange(range: Range, callbacks: DatasourceCallbacks<T>)

    /** Delivers the number of items, when it is known. */
    fun getEstimatedItemCount(callback: CountCallback)

    /** The spec of a datasource of the detailed products of these items (for the product pages). */
    fun getProductDetailSpec(): DetailedProductDatasourceFactory.Spec

    interface DatasourceCallbacks<T> {
        fun onSuccess(totalCount: Int, items: List<T>)
    }

    fun interface CountCallback {
        fun onResult(count: Int)
    }
}
