/*
 * Builds the row list of a product's description from a stream of product info. Each emission runs
 * buildItems, which merges the default rows with the rows the loaded extensions return and sorts
 * them, and the latest list is cached for later subscribers. navigationRequests follows only the
 * current list, merging the requests of its rows.
 */
package com.solletix.core.viewmodels.productdescription

import com.solletix.core.extensions.ProductDescriptionExtension
import com.solletix.core.extensions.ProductDescriptionExtensionPoint
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider
import com.solletix.core.library.productdetail.description.ProductDescriptionItemImpl
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.repositories.RelatedProductsRepository
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The stacked rows of a product's description: the default rows and those the extensions give,
 * ordered by sort hint (ties keep the default rows first). Each row's taps are the stack's
 * navigation requests.
 */
class ProductDescriptionStackViewModel(
    private val defaultItemProvider: DefaultDescriptionItemProvider,
    override val resources: Resources,
    private val extensionManager: ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>,
    productInfo: Observable<out ProductInfo>,
    private val purchaseContext: ProductPurchaseContext?
) : ProductDescriptionExtensionPoint {

    /**
     * Runs at construction, before any product is mapped, since the items chain does no work until
     * its first subscriber connects it.
     */
    init {
        extensionManager.loadExtensions(this)
    }

    /** The rows of the latest product. */
    val items: Observable<List<ProductDescriptionItemImpl>> = productInfo
        .map { info -> buildItems(info) }
        .replay(1).autoConnect()

    private fun buildItems(info: ProductInfo): List<ProductDescriptionItemImpl> {
        // Extensions may return finished rows or row configurations. The default provider turns
        // configurations into rows, and anything else is dropped without error.
        val extensionItems = extensionManager.callResult { it.getItems(info, purchaseContext) }.flatten()
            .mapNotNull { configuration ->
                when (configuration) {
                    is ProductDescriptionItemImpl -> configuration
                    is ProductDescriptionExtension.RowDescriptionConfiguration -> defaultItemProvider.rowItem(configuration)
                    else -> null
                }
            }
        // For example, default rows with hints 10 and 20 plus extension rows with hints 5 and 10
        // give ext 5, default 10, ext 10, default 20.
        return (defaultItemProvider.items(info) + extensionItems).sortedBy { it.sortHint }
    }

    /**
     * switchMap drops the previous rows' streams when a new list arrives, so taps on stale rows
     * are lost. With an empty list, the merge emits nothing until the next list arrives.
     */
    fun navigationRequests(): Observable<NavigationRequest> =
        items.switchMap { list -> Observable.merge(list.map { it.viewModel.navigationRequests() }) }

    class Factory @Inject constructor(
        private val defaultItemProvider: DefaultDescriptionItemProvider,
        private val resources: Resources,
        private val extensionManager: ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>,
        private val storefrontApiController: StorefrontApiController,
        private val relatedProductsRepository: RelatedProductsRepository
    ) {
        fun create(productInfo: Observable<out ProductInfo>, purchaseContext: ProductPurchaseContext?) =
            ProductDescriptionStackViewModel(defaultItemProvider, resources, extensionManager, productInfo, purchaseContext)
    }
}
