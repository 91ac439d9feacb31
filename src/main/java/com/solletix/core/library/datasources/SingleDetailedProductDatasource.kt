/*
 * Serves exactly one detailed product. Fetches go to a multiple-products datasource built over a
 * list holding just this id, while the count is a fixed 1 that needs no repository call. The
 * parcelable Spec carrying the id is handed back unchanged as the detail spec.
 */
package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Range

/**
 * The datasource of one detailed product, by its id (e.g. a product a link opens).
 */
class SingleDetailedProductDatasource(
    productRepository: ProductRepository,
    private val spec: Spec
) : Datasource<ProductPair> {

    /**
     * Built once per instance from the spec's id, so every fetch reads the same one-id list.
     */
    private val datasource = MultipleDetailedProductsDatasource(
        productRepository, MultipleDetailedProductsDatasource.Spec(listOf(spec.productId)))

    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<ProductPair>) =
        datasource.fetchObjectsInRange(range, callbacks)

    /**
     * Answers 1 at once, without a request, whatever a fetch later returns.
     */
    override fun getEstimatedItemCount(callback: Datasource.CountCallback) = callback.onResult(1)

    override fun getProductDetailSpec(): DetailedProductDatasourceFactory.Spec = spec

    class Spec(val productId: String) : DetailedProductDatasourceFactory.Spec {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                // readString() gives null when the parcel holds no string, and the !! then throws.
                override fun createFromParcel(source: Parcel): Spec = Spec(source.readString()!!)
                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }
}
