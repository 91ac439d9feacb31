/*
 * Pages through a fixed list of entity IDs, turning each requested slice into ProductPair objects.
 * Each pair holds a cached outlined product and an Observable for the detailed product. Spec
 * carries the ID list, can be sent through a Parcel, and is returned as the detail spec.
 */
package com.solletix.core.library.datasources

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.OutlinedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Range

class MultipleDetailedProductsDatasource(
    private val productRepository: ProductRepository,
    private val spec: Spec
) : Datasource<ProductPair> {

  override fun fetchObjectsInRange(
      range: Range,
      callbacks: Datasource.DatasourceCallbacks<ProductPair>
  ) {
    // Any location past the last index yields an empty page with the real total. With 5 IDs,
    // location 5 or more lands here; with no IDs, totalItemCount - 1 is -1, so every non-negative
    // location does.
    if (range.location > totalItemCount - 1) {
      callbacks.onSuccess(totalItemCount, emptyList())
      return
    }

    // The clamped range supplies the subList bounds below, whose end index is exclusive.
    val constrainedRange = range.clampPositive(totalItemCount)

    // Each pair is built without waiting: firstElement().toObservable() emits at most one detailed
    // product, however many the repository stream would send.
    val productPairs =
        spec.entityIds.subList(constrainedRange.location, constrainedRange.end).map { entityId ->
          ProductPair(
              outlinedProduct = productRepository.getCachedOutlinedProduct(
                  OutlinedProduct.Identifier(entityId)),
              detailedProductSingle = productRepository
                  .getDetailedProduct(DetailedProduct.Identifier(entityId))
                  .firstElement()
                  .toObservable())
        }
    // The page is delivered synchronously, before this method returns.
    callbacks.onSuccess(totalItemCount, productPairs)
  }

  /**
   * Fixed when the datasource is built, so later calls all use the same count.
   */
  private val totalItemCount: Int = spec.entityIds.size

  override fun getEstimatedItemCount(callback: Datasource.CountCallback) =
      callback.onResult(totalItemCount)

  override fun getProductDetailSpec(): DetailedProductDatasourceFactory.Spec = spec

  class Spec(val entityIds: List<String>) : DetailedProductDatasourceFactory.Spec, Parcelable {
    /**
     * Reads back the list that writeToParcel wrote with writeStringList; the !! throws if no list
     * is read.
     */
    constructor(source: Parcel) : this(source.createStringArrayList()!!)

    /**
     * Two specs are equal only when their ID lists match element by element in the same order,
     * which hashCode mirrors.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as Spec

      if (entityIds != other.entityIds) return false

      return true
    }

    override fun hashCode(): Int = entityIds.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeStringList(entityIds)
    }

    override fun describeContents() = 0

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
        override fun createFromParcel(source: Parcel): Spec = Spec(source)
        override fun newArray(size: Int): Array<Spec?> = arrayOfNulls(size)
      }
    }
  }
}
