/*
 * Builds the Dependencies holder of AddProductToCartAdvancedExtension for Dagger from five
 * providers: the product repository, the cart coordinator factory, the product configurator
 * factory, the store configuration and the main-thread scheduler. get() calls each provider once,
 * in that order, and hands the values to newInstance. newInstance can also be called directly by
 * code that already holds the values.
 */
package com.solletix.core.library.webviewadvancedextensions;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new AddProductToCartAdvancedExtension.Dependencies from its providers on every get().
 */
public final class AddProductToCartAdvancedExtension_Dependencies_Factory implements Factory<AddProductToCartAdvancedExtension.Dependencies> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;

  private final Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public AddProductToCartAdvancedExtension_Dependencies_Factory(Provider<ProductRepository> productRepositoryProvider, Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider, Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<Scheduler> mainThreadProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.productConfiguratorFactoryProvider = productConfiguratorFactoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AddProductToCartAdvancedExtension.Dependencies get() {
    // Every call builds a fresh Dependencies. Any sharing comes from the providers, for example a
    // scoped provider that returns the same repository each time.
    return newInstance(productRepositoryProvider.get(), cartCoordinatorFactoryProvider.get(), productConfiguratorFactoryProvider.get(), storeConfigurationProvider.get(), mainThreadProvider.get());
  }

  /**
   * Like the constructor, this static entry point calls none of the providers.
   */
  public static AddProductToCartAdvancedExtension_Dependencies_Factory create(Provider<ProductRepository> productRepositoryProvider, Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider, Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<Scheduler> mainThreadProvider) {
    return new AddProductToCartAdvancedExtension_Dependencies_Factory(productRepositoryProvider, cartCoordinatorFactoryProvider, productConfiguratorFactoryProvider, storeConfigurationProvider, mainThreadProvider);
  }

  /**
   * Passes the values by position to the Dependencies constructor and needs no providers, for code
   * that already has the values at hand.
   */
  public static AddProductToCartAdvancedExtension.Dependencies newInstance(ProductRepository productRepository, CartCoordinator.Factory cartCoordinatorFactory, ProductConfiguratorFactory productConfiguratorFactory, StoreConfiguration storeConfiguration, Scheduler mainThread) {
    return new AddProductToCartAdvancedExtension.Dependencies(productRepository, cartCoordinatorFactory, productConfiguratorFactory, storeConfiguration, mainThread);
  }
}
