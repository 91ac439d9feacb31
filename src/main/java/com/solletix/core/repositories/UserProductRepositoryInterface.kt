package com.solletix.core.repositories

import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.OutlinedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.util.Range

/**
 * A list of product ids the user keeps (favourites, recently viewed), read page by page.
 */
interface UserProductRepositoryInterface {

    fun size(listName: String): Int

    /**
     * Told when a product of the list no longer exists.
     */
    interface ErrorListener {
        fun productDeleted(entityId: String)
    }

    companion object {
        /**
         * The products of the ids in the range, each the cached outlined product with the first
         * detailed product fetched. A product the server no longer knows is reported to the
         * listener when it arrives.
         */
        @JvmStatic
        fun getProducts(range: Range, ids: List<String>, productRepository: ProductRepository, listener: ErrorListener): List<ProductPair> {
            if (range.location > ids.size - 1) {
                return emptyList()
            }
            val constrained = range.clampPositive(ids.size)
            return ids.subList(constrained.location, constrained.end).map { id ->
                ProductPair(
                    productRepository.getCachedOutlinedProduct(OutlinedProduct.Identifier(id)),
                    productRepository.getDetailedProduct(DetailedProduct.Identifier(id))
                        .firstElement()
                        .toObservable()
                        .doOnNext { if (!it.isPresentable) listener.productDeleted(id) }
                )
            }
        }
    }
}
