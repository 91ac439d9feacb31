/*
 * Pages the products of one product selection out of the repository for a fetch controller. It
 * remembers each fetched product's id by its position, and it keeps the last total count the
 * repository reported. fetchObjectsInRange and getEstimatedItemCount both fill the shared
 * totalCount, so once either has seen a page, later count requests and out-of-range fetches answer
 * without a request. getProductDetailSpec turns the ids fetched so far into a detailed-products
 * spec in position order, so it covers only pages already loaded. Spec is the parcelable
 * description of the selection.
 */
package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.util.Range
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The products a [ProductSelection] chooses, fetched page by page from the
 * [ProductSelectionRepository]. The product pages of this list go through the products fetched so
 * far, in list order.
 */
class ProductSelectionDatasource(
    private val repository: ProductSelectionRepository,
    private val spec: Spec
) : Datasource<Product> {

    /**
     * Maps position to product id. The sorted map keeps ids in list order even when pages arrive
     * out of order: a page at offset 20 loaded before the one at offset 0 still lists offset 0's
     * ids first.
     */
    private val loadedIds = sortedMapOf<Int, String>()
    /**
     * Stays null until a page arrives; each later page overwrites it with the repository's newest
     * total.
     */
    private var totalCount: Int? = null
    private val requests = CompositeDisposable()

    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<Product>) {
        // Negative starts are clamped to 0. For example, location -5 with length 10 requests 10
        // items from position 0.
        val location = maxOf(range.location, 0)
        val known = totalCount
        // Empty ranges, and ranges that start at or past a known total, answer at once without a
        // request. For example, with a total of 40, location 40 gives onSuccess(40, []). Before
        // any total is known, only an empty range short-circuits, and it reports 0.
        if (range.length <= 0 || (known != null && location >= known)) {
            callbacks.onSuccess(known ?: 0, emptyList())
            return
        }
        // Only the first emission of the repository stream is used, so callbacks hears back at
        // most once per fetch.
        requests.add(repository.products(spec.selection, location, range.length)
            .firstElement()
            .subscribe({ page ->
                totalCount = page.totalCount
                // Ids are keyed by the page's own offset, not the requested location, so they land
                // at the positions the repository reports.
                page.products.forEachIndexed { index, product -> loadedIds[page.offset + index] = product.id }
                // Errors are not passed on. The error branch reports the last known total, or 0 if
                // none, with no items.
                callbacks.onSuccess(page.totalCount, page.products)
            }, { callbacks.onSuccess(totalCount ?: 0, emptyList()) }))
    }

    override fun getEstimatedItemCount(callback: Datasource.CountCallback) {
        val known = totalCount
        if (known != null) {
            callback.onResult(known)
        } else {
            // A one-item page is fetched only to learn the total, and its product is not stored in
            // loadedIds. On failure the callback gets 0 and totalCount stays null, so the next
            // call asks again.
            requests.add(repository.products(spec.selection, 0, 1)
                .firstElement()
                .subscribe({ page ->
                    totalCount = page.totalCount
                    callback.onResult(page.totalCount)
                }, { callback.onResult(0) }))
        }
    }

    /**
     * Holds only the ids fetched so far, in position order; before any fetch the list is empty.
     */
    override fun getProductDetailSpec(): DetailedProductDatasourceFactory.Spec =
        MultipleDetailedProductsDatasource.Spec(loadedIds.values.toList())

    class Spec(val selection: ProductSelection) : ProductDatasourceFactory.Spec {

        /**
         * A selection's products are known only once fetched, so the detailed spec made from the
         * spec alone holds none; [ProductSelectionDatasource.getProductDetailSpec] holds the ones
         * fetched.
         */
        override fun toDetailedProductsDatasourceSpec(): DetailedProductDatasourceFactory.Spec =
            MultipleDetailedProductsDatasource.Spec(emptyList())

        // Only the selection is written, and createFromParcel reads it back with the
        // ProductSelection class loader.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(selection, flags)
        }

        override fun describeContents(): Int = 0

        // Equality and hashing follow the selection alone, so specs for equal selections compare
        // equal.
        override fun equals(other: Any?): Boolean = other is Spec && other.selection == selection

        override fun hashCode(): Int = selection.hashCode()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                // The !! throws when the parcel holds no selection.
                override fun createFromParcel(source: Parcel): Spec =
                    Spec(source.readParcelable(ProductSelection::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }
}
