/*
 * Wraps a fixed list of product ids and resolves a range of them into product pairs through the
 * shared getProducts helper.
 */
package com.solletix.core.repositories

import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.util.Range

data class UserProductRepositorySnapshot(
    private val userProducts: List<String>,
    private val productRepository: ProductRepository,
    val userProductListRepository: UserProductListRepository
) : UserProductRepositoryInterface {

    /**
     * Every list name gets the same count, the size of the whole snapshot.
     */
    override fun size(listName: String): Int {
        return userProducts.size
    }

    /**
     * The range indexes a reversed view of the ids; any id the helper reports as deleted is
     * removed through userProductListRepository.
     */
    fun getProductsForRange(range: Range): List<ProductPair> {
        return UserProductRepositoryInterface.getProducts(
            range,
            userProducts.asReversed(),
            productRepository,
            object : UserProductRepositoryInterface.ErrorListener {
                override fun productDeleted(entityId: String) {
                    userProductListRepository.deleteNonExistingProduct(entityId)
                }
            })
    }

    fun getAllProducts(): List<String> {
        return userProducts
    }
}
