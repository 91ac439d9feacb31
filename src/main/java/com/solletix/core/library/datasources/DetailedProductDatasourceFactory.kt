package com.solletix.core.library.datasources

import android.os.Parcelable
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.fetchcontroller.Datasource
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.library.wishlist.UserWishListDataController
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.repositories.RelatedProductsRepository
import com.solletix.core.repositories.UserProductListRepository
import com.solletix.core.util.CrashReporter
import javax.inject.Inject

/**
 * Makes the datasource of detailed products (as outlined/detailed pairs) that a spec describes.
 */
class DetailedProductDatasourceFactory @Inject constructor(
    productSelectionRepository: ProductSelectionRepository,
    private val productRepository: ProductRepository,
    crashReporter: CrashReporter,
    private val cartCoordinatorFactory: CartCoordinator.Factory,
    userProductListRepository: UserProductListRepository,
    private val relatedProductsRepository: RelatedProductsRepository,
    userWishListDataController: UserWishListDataController
) {

    /** Throws IllegalArgumentException for a spec of an unknown kind. */
    fun create(spec: Spec): Datasource<ProductPair> =
        when (spec) {
            is MultipleDetailedProductsDatasource.Spec -> MultipleDetailedProductsDatasource(productRepository, spec)
            is SingleDetailedProductDatasource.Spec -> SingleDetailedProductDatasource(productRepository, spec)
            is BonusDetailedProductsDatasource.Spec -> BonusDetailedProductsDatasource(productRepository, spec)
            is RelatedProductsDatasource.Spec -> RelatedProductsDatasource(productRepository, relatedProductsRepository, spec)
            is CartProductsDatasource.Spec -> CartProductsDatasource(cartCoordinatorFactory, productRepository, spec)
            else -> throw IllegalArgumentException("No datasource for ${spec.javaClass.name}")
        }

    /** Describes a datasource of detailed products; it travels in the product page's arguments. */
    interface Spec : Parcelable
}
