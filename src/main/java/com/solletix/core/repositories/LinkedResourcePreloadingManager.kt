package com.solletix.core.repositories

import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.home.LinkedResource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads ahead what linked resources (e.g. of home wall tiles) open, so that a tap shows it at
 * once: a category's subcategories and first page of products, a product's details, a brand
 * story. Each
 * resource is loaded once; failures are left to the screen that opens it.
 */
@Singleton
class LinkedResourcePreloadingManager @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val lookbookRepository: LookbookRepository,
    private val productSelectionRepository: ProductSelectionRepository,
    private val productRepository: ProductRepository,
    private val detailedProductDatasourceFactory: DetailedProductDatasourceFactory,
    private val brandStoryRepository: BrandStoryRepository
) {
    private val preloaded = HashSet<String>()
    private val loads = CompositeDisposable()

    fun preload(resources: List<LinkedResource>) {
        resources.forEach { preload(it) }
    }

    fun preload(resource: LinkedResource) {
        when (resource) {
            is LinkedResource.Category -> once("category/${resource.categoryId}") {
                loads.add(categoryRepository.subcategories(resource.categoryId).take(1).subscribe({}, {}))
                loads.add(productSelectionRepository.products(CategoryProductSelection(resource.categoryId), 0)
                    .take(1).subscribe({}, {}))
            }
            is LinkedResource.Product -> once("product/${resource.productId}") {
                loads.add(productRepository.getDetailedProduct(DetailedProduct.Identifier(resource.productId))
                    .take(1).subscribe({}, {}))
            }
            is LinkedResource.Story -> once("story/${resource.storyId}") {
                loads.add(brandStoryRepository.getStory(resource.storyId).take(1).subscribe({}, {}))
            }
            else -> Unit
        }
    }

    private fun once(key: String, load: () -> Unit) {
        if (preloaded.add(key)) load()
    }
}
