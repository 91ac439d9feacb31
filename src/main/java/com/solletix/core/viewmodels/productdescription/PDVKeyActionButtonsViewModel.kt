/*
 * Collects one product's key action buttons from the store's extensions and turns taps on them
 * into navigation requests. Construction builds an extension manager from the configuration, loads
 * extensions against this view model, and then computes items once, so later changes are not
 * picked up. onItemClicked feeds a subject that navigationRequests maps to each item's own
 * request.
 */
package com.solletix.core.viewmodels.productdescription

import com.solletix.core.extensions.PDVKeyActionButtonExtension
import com.solletix.core.extensions.PDVKeyActionButtonExtensionPoint
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.productdetail.description.PDVKeyActionButtons
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.ProductInfo
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The key action buttons of a product's page: the store's extensions for this product give them,
 * ordered by sort hint. A tap asks for the button's navigation request.
 */
class PDVKeyActionButtonsViewModel(
    override val productInfo: ProductInfo,
    override val resources: Resources,
    override val configuration: StoreConfiguration
) : PDVKeyActionButtonExtensionPoint, ProductDescriptionItemViewModel {

    private val extensionManager = ExtensionManager<PDVKeyActionButtonExtensionPoint, PDVKeyActionButtonExtension>(configuration)
    /**
     * A PublishSubject, so taps made while nothing subscribes to navigationRequests are dropped.
     */
    private val taps = PublishSubject.create<PDVKeyActionButtons.Item>()

    val items: List<PDVKeyActionButtons.Item>

    init {
        // Runs before items is computed, with this view model as the extension point.
        extensionManager.loadExtensions(this)
        // Lists are flattened in extension order and sortedBy is stable, so [a(2), b(1)] and
        // [c(1)] give b, c, a.
        items = extensionManager.callResult { it.getItems() }.flatten().sortedBy { it.sortHint }
    }

    fun onItemClicked(item: PDVKeyActionButtons.Item) {
        taps.onNext(item)
    }

    override fun navigationRequests(): Observable<NavigationRequest> = taps.map { it.navigationRequest }

    class Factory @Inject constructor(
        private val configuration: StoreConfiguration,
        private val resources: Resources,
        private val extensionProvider: ExtensionProvider
    ) {
        fun create(productInfo: ProductInfo) = PDVKeyActionButtonsViewModel(productInfo, resources, configuration)
    }
}
