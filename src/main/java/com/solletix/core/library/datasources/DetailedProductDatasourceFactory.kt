package com.solletix.core.library.datasources

import android.os.Parcelable
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.repositories.RelatedProductsRepository
import javax.inject.Inject

/**
 * Makes the datasource of detailed products (as outlined/detailed pairs) that a spec describes.
 */
class DetailedProductDatasourceFactory @Inject constructor(
    private val productRepository: ProductRepository,
    private val relatedProductsRepository: RelatedProductsRepository
) {

    /** Throws IllegalArgumentException for a spec of an unknown kind. */
    fun create(spec: Spec): Datasource<ProductPair> =
        when (spec) {
            is MultipleDetailedProductsDatasource.Spec -> MultipleDetailedProductsDatasource(productRepository, spec)
            is SingleDetailedProductDatasource.Spec -> SingleDetailedProductDatasource(productRepository, spec)
            is BonusDetailedProductsDatasource.Spec -> BonusDetailedProductsDatasource(productRepository, spec)
            is RelatedProductsDatasource.Spec -> RelatedProductsDatasource(productRepository, relatedProductsRepository, spec)
            else -> throw IllegalArgumentException("No datasource for ${spec.javaClass.name}")
        }

    /** Describes a datasource of detailed products; it travels in the product page's arguments. */
    interface Spec : Parcelable
}
