/*
 * Turns a product spec into a Datasource of Product by checking the spec's concrete type. A
 * ProductSelectionDatasource.Spec is served straight from the selection repository. A
 * WrapperDatasource.Spec is first converted to a detailed-product spec, built by
 * DetailedProductDatasourceFactory, and then wrapped.
 */
package com.solletix.core.library.datasources

import android.os.Parcelable
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.repositories.ProductSelectionRepository
import javax.inject.Inject

class ProductDatasourceFactory @Inject constructor(
    private val selectionRepository: ProductSelectionRepository,
    private val detailedProductDatasourceFactory: DetailedProductDatasourceFactory
) {
  /**
   * Returns null for any other Spec type, so callers must handle a missing datasource.
   */
  fun create(spec: Spec): Datasource<Product>? =
      when (spec) {
        is ProductSelectionDatasource.Spec -> ProductSelectionDatasource(selectionRepository, spec)
        is WrapperDatasource.Spec -> {
          val datasource =
              detailedProductDatasourceFactory.create(spec.toDetailedProductsDatasourceSpec())
          WrapperDatasource(
              datasource = datasource,
              requiresDetailedProduct = spec.requiresDetailedProduct)
        }
        else -> null
      }

  /**
   * Every spec can be parcelled and must be convertible to a detailed-product spec.
   */
  interface Spec : Parcelable {
    fun toDetailedProductsDatasourceSpec(): DetailedProductDatasourceFactory.Spec
  }
}
