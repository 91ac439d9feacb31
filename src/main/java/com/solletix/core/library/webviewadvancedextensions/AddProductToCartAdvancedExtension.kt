/*
 * Serves the page's addProductToCart bridge call. withProductId reads the product id, and the
 * detailed product is loaded from the repository. A simple or variable configurator then turns it
 * into a buyable product, and a purchasable one is added through a lazily built cart coordinator.
 * Each outcome becomes a JSON success or error string, delivered on the main-thread scheduler, and
 * any failure upstream becomes productNotFound.
 */
package com.solletix.core.library.webviewadvancedextensions

import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.models.catalog.products.VariableProduct
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Singleton
import javax.inject.Named

/**
 * `addProductToCart`: puts the product the page names (`{"parameters":{"productId":...}}`) in the
 * shopper's cart, once it is loaded and can be bought as it is (a fixed product or a variant).
 */
@Singleton
class AddProductToCartAdvancedExtension @Inject constructor(
    private val dependencies: Dependencies
) : WebViewAdvancedExtension(method = ADD_PRODUCT_TO_CART_METHOD_NAME) {

    companion object {
        const val ADD_PRODUCT_TO_CART_METHOD_NAME = "addProductToCart"
    }

    class Dependencies @Inject constructor(
        val productRepository: ProductRepository,
        val cartCoordinatorFactory: CartCoordinator.Factory,
        val productConfiguratorFactory: ProductConfiguratorFactory,
        val storeConfiguration: StoreConfiguration,
        @Named("mainThread") val mainThread: Scheduler
    )

    /**
     * Built from the default factory on the first add, then reused for every later call on this
     * instance.
     */
    private val cartCoordinator: CartCoordinator by lazy { dependencies.cartCoordinatorFactory.createDefault() }

    /**
     * If the detailed-product stream or the actionable-product stream is empty, the Maybe
     * completes with no answer at all, since firstElement emits nothing for an empty source.
     */
    override fun getResponse(s: String, viewUrl: Maybe<Optional<String>>): Maybe<String> = withProductId(s) { productId ->
        val pair = ProductPair(dependencies.productRepository.getDetailedProduct(DetailedProduct.Identifier(productId)))
        pair.detailedProduct
            .firstElement()
            .flatMap { product ->
                // A variable product named without its variant has no configuration, so it is not
                // added.
                val configurator = if (product is VariableProduct) {
                    dependencies.productConfiguratorFactory.createVariableConfigurator(pair)
                } else {
                    dependencies.productConfiguratorFactory.createSimpleConfigurator(pair)
                }
                // Only the first actionable value counts, so a later configuration change is not
                // seen by this call.
                configurator.actionableProduct.firstElement()
            }
            .observeOn(dependencies.mainThread)
            .map { actionable ->
                val product = actionable.valueOrNull
                when {
                    product == null -> WebViewAdvancedExtensionResponse.Error(error = "productNotConfigured").stringify
                    // A configured product whose availability disallows purchase is refused before
                    // the cart is touched.
                    !product.availability.isPurchaseAllowed() -> WebViewAdvancedExtensionResponse.Error(error = "productNotAvailable").stringify
                    else -> {
                        // Runs on the main-thread scheduler after observeOn. An exception thrown
                        // here is also reported as productNotFound by the onErrorReturn below.
                        cartCoordinator.addProduct(product, null)
                        WebViewAdvancedExtensionResponse.Success().stringify
                    }
                }
            }
            .onErrorReturn { WebViewAdvancedExtensionResponse.Error(error = "productNotFound").stringify }
    }
}
