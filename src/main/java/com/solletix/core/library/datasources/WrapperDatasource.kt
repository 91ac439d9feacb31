/*
 * Adapts a product-pair datasource into a product datasource. Every call is forwarded to the
 * wrapped source, and only the fetched items are converted. Counts and the detail spec pass
 * through unchanged, so they describe the wrapped source. Spec pairs the detailed spec with the
 * requiresDetailedProduct flag and parcels both, so a wrapper can be rebuilt with the same
 * behaviour.
 */
package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.util.Range
import io.reactivex.rxjava3.core.Observable

/**
 * Shows a datasource of product pairs as a datasource of products. Where [requiresDetailedProduct]
 * is set, or a pair has no outlined product, the range is delivered once the detailed products
 * have arrived; otherwise the outlined products are delivered at once. Pairs whose detailed
 * product fails are left out.
 */
class WrapperDatasource(
    private val datasource: Datasource<ProductPair>,
    private val requiresDetailedProduct: Boolean
) : Datasource<Product> {

    override fun fetchObjectsInRange(range: Range, callbacks: Datasource.DatasourceCallbacks<Product>) {
        datasource.fetchObjectsInRange(range, object : Datasource.DatasourceCallbacks<ProductPair> {
            override fun onSuccess(totalCount: Int, items: List<ProductPair>) {
                // The fast path needs every pair in the page to have an outlined product; a single
                // missing outline sends the whole page down the detailed path. For example, 9
                // outlined pairs and 1 without wait for all 10 detailed products. An empty page
                // takes the fast path, since all() is true for no items.
                if (!requiresDetailedProduct && items.all { it.outlinedProduct != null }) {
                    callbacks.onSuccess(totalCount, items.map { it.outlinedProduct!! })
                    return
                }
                // concatMapMaybe keeps item order and subscribes to each pair's detailed product
                // one after another. A failing one completes empty and is dropped, so the list can
                // be shorter than the range while totalCount still reports the wrapped total.
                Observable.fromIterable(items)
                    .concatMapMaybe { pair ->
                        pair.detailedProduct.firstElement()
                            .map<Product> { it }
                            .onErrorComplete()
                    }
                    .toList()
                    .subscribe({ products -> callbacks.onSuccess(totalCount, products) },
                        { callbacks.onSuccess(totalCount, emptyList()) })
            }
        })
    }

    override fun getEstimatedItemCount(callback: Datasource.CountCallback) =
        datasource.getEstimatedItemCount(callback)

    override fun getProductDetailSpec(): DetailedProductDatasourceFactory.Spec = datasource.getProductDetailSpec()

    /** Wraps the datasource of [detailedSpec]. */
    class Spec(
        val detailedSpec: DetailedProductDatasourceFactory.Spec,
        val requiresDetailedProduct: Boolean
    ) : ProductDatasourceFactory.Spec {

        override fun toDetailedProductsDatasourceSpec(): DetailedProductDatasourceFactory.Spec = detailedSpec

        // The write order must match createFromParcel: the spec first, then the flag as 1 or 0.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(detailedSpec, flags)
            dest.writeInt(if (requiresDetailedProduct) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
                // Any int other than 1 reads back as false.
                override fun createFromParcel(source: Parcel): Spec = Spec(
                    source.readParcelable(DetailedProductDatasourceFactory.Spec::class.java.classLoader)!!,
                    source.readInt() == 1)

                override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
            }
        }
    }
}
