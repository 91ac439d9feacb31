/*
 * Serves the products related to one product ID and type as pages of ProductPair. Each fetch
 * subscribes to the repository's related group and slices its products by the requested range.
 * totalCount records the size of the last group so getEstimatedItemCount can answer. Spec parcels
 * the product ID and type.
 */
package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.library.reactive.helpers.filterPresent
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.repositories.RelatedProductsRepository
import com.solletix.core.util.Range

/**
 * As a data class, equals and hashCode use only the two repositories and spec; totalCount,
 * declared in the body, is left out.
 */
data class RelatedProductsDatasource(
    private val productRepository: ProductRepository,
    private val relatedProductsRepository: RelatedProductsRepository,
    private val spec: Spec
) : Datasource<ProductPair> {
  /**
   * Null until the first group reaches fetchObjectsInRange; replaced with the group size on each
   * emission.
   */
  var totalCount: Int? = null

  override fun fetchObjectsInRange(
      range: Range,
      callbacks: Datasource.DatasourceCallbacks<ProductPair>
  ) {
    relatedProductsRepository.getRelatedProductGroup(spec.productId, spec.type)
        .filterPresent()
        .subscribe { group ->
          totalCount = group.products.count()
          // The !! holds because totalCount was assigned on the line above.
          val constrainedRange = range.clampPositive(totalCount!!)

          val productPairs =
              group.products.subList(constrainedRange.location, constrainedRange.end).map { product
                ->
                ProductPair(
                    outlinedProduct = product,
                    detailedProductSingle = productRepository
                        .getDetailedProduct(DetailedProduct.Identifier(product.id))
                        .firstElement()
                        .toObservable())
              }

          // Runs once for each group the filtered stream emits, so one fetch can call onSuccess
          // more than once.
          callbacks.onSuccess(group.products.count(), productPairs)
        }
  }

  override fun getEstimatedItemCount(callback: Datasource.CountCallback) {
    // Until a fetch has delivered a group, totalCount is null and the callback is never called.
    totalCount?.let { callback.onResult(it) }
  }

  override fun getProductDetailSpec(): DetailedProductDatasourceFactory.Spec = spec

  class Spec(val productId: String, val type: String) : DetailedProductDatasourceFactory.Spec,
      Parcelable {
    /**
     * Reads in the same order writeToParcel writes: productId, then type; each !! throws on a null
     * string.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(productId)
      parcel.writeString(type)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
        override fun createFromParcel(parcel: Parcel): Spec {
          return Spec(parcel)
        }

        override fun newArray(size: Int): Array<Spec?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
