package com.solletix.core.viewmodels

import android.content.Context
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.catalog.products.DetailedProduct
import com.solletix.core.models.catalog.products.ProductPair
import com.solletix.core.repositories.ProductRepository
import com.solletix.core.repositories.StoreStockRepository
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory
import com.solletix.core.viewmodels.detail.BuyProductEvent
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel
import com.solletix.core.viewmodels.search.StoreSearchViewModel
import com.solletix.core.views.StoreListItemsViewModel
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Provider

/**
 * In which physical stores a product is in stock. The product's variant is chosen with its
 * configuration buttons first (a tap opens the configuration sheet); then the stores of the
 * storefront's country, or those matching the executed search, are listed with their stock.
 */
class StoreAvailabilityViewModel(private val dependencies: Dependencies, productId: String) {

    class Dependencies(
        val context: Context,
        val resources: Resources,
        val sessionController: NativeCheckoutSessionController,
        val storeListItemsViewModel: StoreListItemsViewModel,
        val productRepository: ProductRepository,
        val productConfiguratorFactory: ProductConfiguratorFactory,
        val configurationSheetViewModelFactory: ConfigurationSheetViewModel.Factory,
        val storeStockRepository: StoreStockRepository,
        val cartCoordinatorFactory: CartCoordinator.Factory,
        val storefrontApiController: StorefrontApiController,
        val searchViewModelDependencies: Provider<StoreSearchViewModel.Dependencies>,
        val preferences: Preferences,
        val accountManager: AccountManager,
        val productConfigurationButtonViewModelFactory: ProductConfigurationButtonViewModel.Factory
    )

    private val configurationSheets = PublishSubject.create<ConfigurationSheetViewModel>()

    val searchViewModel = StoreSearchViewModel(dependencies.searchViewModelDependencies.get())

    val storeListItemsViewModel: StoreListItemsViewModel = dependencies.storeListItemsViewModel

    private val pair = ProductPair(dependencies.productRepository.getDetailedProduct(DetailedProduct.Identifier(productId)))

    /** The configurator of the product's variant. */
    val configurator: Observable<ProductConfigurator> = pair.detailedProduct.take(1)
        .map { dependencies.productConfiguratorFactory.createVariableConfigurator(pair) }
        .replay(1).autoConnect()

    /** One button per configurable item of the product. */
    val configurationButtons: Observable<List<ProductConfigurationButtonViewModel>> = configurator
        .switchMap { it.configurableItems }
        .map { items -> items.map { dependencies.productConfigurationButtonViewModelFactory.create(it, true) } }
        .replay(1).autoConnect()

    /** A tap on a configuration button opens the sheet at that item. */
    fun onConfigurationButtonTapped(index: Int) {
        configurator.take(1).subscribe { c ->
            configurationSheets.onNext(dependencies.configurationSheetViewModelFactory.create(
                c, BuyProductEvent.OpenConfigurationSheetEvent(index, false), null, false))
        }
    }

    fun configurationSheets(): Observable<ConfigurationSheetViewModel> = configurationSheets

    /**
     * The stores with the stock of the chosen variant: those found by the executed search, or else
     * all of the storefront's country. Nothing while no variant is chosen.
     */
    fun stores(): Observable<List<StoreAvailabilityItemViewModel>> = Observable.combineLatest(
        configurator.switchMap { it.fullyConfiguredProduct },
        searchViewModel.state.map { it.executedQuery }.distinctUntilChanged()
    ) { product: Optional<com.solletix.core.models.catalog.products.Product>, query: String -> Pair(product, query) }
        .switchMap { (product, query) ->
            if (!product.isPresent) return@switchMap Observable.just(emptyList<StoreAvailabilityItemViewModel>())
            val id = product.get().id
            val params = if (query.isNotEmpty()) StoreStockRepository.StoreAvailabilityRequestParams.Search(id, query)
            else StoreStockRepository.StoreAvailabilityRequestParams.All(id, dependencies.storefrontApiController.currentStorefront?.configuration?.country ?: "")
            dependencies.storeStockRepository.getStoresForProductAvailability(params)
        }
}
