/*
 * Builds StoreAvailabilityViewModel.Dependencies for Dagger. The constructor, or the static create
 * method, stores fourteen providers. Each get() resolves them and passes the results, in a fixed
 * order, to a new Dependencies constructor call. Whether the objects inside two Dependencies are
 * shared depends only on how each provider is bound.
 */
package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.views.StoreListItemsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAvailabilityViewModel_Dependencies_Factory implements Factory<StoreAvailabilityViewModel.Dependencies> {
  /**
   * Each field is the source for one Dependencies constructor argument. The providers are asked
   * for values only inside get(), never when this factory is constructed.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;

  private final Provider<StoreListItemsViewModel> storeListItemsViewModelProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  private final Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider;

  private final Provider<StoreStockRepository> storeStockRepositoryProvider;

  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  /**
   * Unlike every other field, this provider is handed to Dependencies unresolved. So get() never
   * calls it; Dependencies decides when, and how often, to obtain the search view model's
   * dependencies.
   */
  private final Provider<StoreSearchViewModel.Dependencies> searchViewModelDependenciesProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ProductConfigurationButtonViewModel.Factory> productConfigurationButtonViewModelFactoryProvider;

  /**
   * Only stores references, so a provider may be wired up before its own dependencies are ready,
   * as long as they are ready by the first get().
   */
  public StoreAvailabilityViewModel_Dependencies_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<StoreListItemsViewModel> storeListItemsViewModelProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider,
      Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider,
      Provider<StoreStockRepository> storeStockRepositoryProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<StoreSearchViewModel.Dependencies> searchViewModelDependenciesProvider,
      Provider<Preferences> preferencesProvider, Provider<AccountManager> accountManagerProvider,
      Provider<ProductConfigurationButtonViewModel.Factory> productConfigurationButtonViewModelFactoryProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.storeListItemsViewModelProvider = storeListItemsViewModelProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productConfiguratorFactoryProvider = productConfiguratorFactoryProvider;
    this.configurationSheetViewModelFactoryProvider = configurationSheetViewModelFactoryProvider;
    this.storeStockRepositoryProvider = storeStockRepositoryProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.searchViewModelDependenciesProvider = searchViewModelDependenciesProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.productConfigurationButtonViewModelFactoryProvider = productConfigurationButtonViewModelFactoryProvider;
  }

  /**
   * This factory holds no instance, so every call returns a distinct Dependencies object.
   */
  @Override
  public StoreAvailabilityViewModel.Dependencies get() {
    // Arguments must stay in the order of the Dependencies constructor's parameters. Java
    // evaluates them left to right, so each provider is resolved once per call in that order, and
    // a provider that throws stops construction before the later providers are called.
    return new StoreAvailabilityViewModel.Dependencies(contextProvider.get(), resourcesProvider.get(), sessionControllerProvider.get(), storeListItemsViewModelProvider.get(), productRepositoryProvider.get(), productConfiguratorFactoryProvider.get(), configurationSheetViewModelFactoryProvider.get(), storeStockRepositoryProvider.get(), cartCoordinatorFactoryProvider.get(), storefrontApiControllerProvider.get(), searchViewModelDependenciesProvider, preferencesProvider.get(), accountManagerProvider.get(), productConfigurationButtonViewModelFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns the instance typed only as a Factory, so
   * callers depend on the interface rather than this class.
   */
  public static Factory<StoreAvailabilityViewModel.Dependencies> create(
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<StoreListItemsViewModel> storeListItemsViewModelProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider,
      Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider,
      Provider<StoreStockRepository> storeStockRepositoryProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<StoreSearchViewModel.Dependencies> searchViewModelDependenciesProvider,
      Provider<Preferences> preferencesProvider, Provider<AccountManager> accountManagerProvider,
      Provider<ProductConfigurationButtonViewModel.Factory> productConfigurationButtonViewModelFactoryProvider) {
    return new StoreAvailabilityViewModel_Dependencies_Factory(contextProvider, resourcesProvider, sessionControllerProvider, storeListItemsViewModelProvider, productRepositoryProvider, productConfiguratorFactoryProvider, configurationSheetViewModelFactoryProvider, storeStockRepositoryProvider, cartCoordinatorFactoryProvider, storefrontApiControllerProvider, searchViewModelDependenciesProvider, preferencesProvider, accountManagerProvider, productConfigurationButtonViewModelFactoryProvider);
  }
}
