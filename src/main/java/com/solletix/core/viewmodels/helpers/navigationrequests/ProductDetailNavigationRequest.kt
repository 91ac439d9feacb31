package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.ProductPair

/**
 * Asks the host to open the product page on the products the spec describes, at productIndex.
 */
class ProductDetailNavigationRequest(
    val spec: DetailedProductDatasourceFactory.Spec,
    val productIndex: Int
) : NavigationRequest {

    lateinit var datasourceFactory: DetailedProductDatasourceFactory

    init {
        SolletixApplication.getComponent().inject(this)
    }

    /** A new datasource of the products the page swipes through. */
    fun createDatasource(): Datasource<ProductPair> = datasourceFactory.create(spec)
}
