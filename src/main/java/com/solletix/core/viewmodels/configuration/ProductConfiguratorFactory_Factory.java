/*
 * Supplies ProductConfiguratorFactory instances to Dagger by holding one Provider for each of the
 * six constructor dependencies and resolving them only when an instance is requested. The
 * constructor and the static create() store the providers without calling them, so no dependency
 * is built up front. Each get() call then asks every provider once, in constructor order, and
 * passes the results to a new ProductConfiguratorFactory, so two calls yield two distinct
 * factories built from whatever the providers return at that moment.
 */
package com.solletix.core.viewmodels.configuration;

import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductConfiguratorFactory_Factory implements Factory<ProductConfiguratorFactory> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;

  private final Provider<StorefrontApiController> sfApiControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Keeps the providers as given; nothing is resolved here, so a provider whose dependency cannot
   * yet be built only fails later, inside get().
   */
  public ProductConfiguratorFactory_Factory(Provider<DataCore> dataCoreProvider,
      Provider<ProductRepository> repositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider,
      Provider<StorefrontApiController> sfApiControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.lastSelectedSizeStorageProvider = lastSelectedSizeStorageProvider;
    this.sfApiControllerProvider = sfApiControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ProductConfiguratorFactory get() {
    // Argument order follows the ProductConfiguratorFactory constructor; because all six
    // dependency types differ, a mismatched order would not compile.
    return new ProductConfiguratorFactory(dataCoreProvider.get(), repositoryProvider.get(), storeConfigurationProvider.get(), lastSelectedSizeStorageProvider.get(), sfApiControllerProvider.get(), crashReporterProvider.get());
  }

  public static Factory<ProductConfiguratorFactory> create(
      Provider<DataCore> dataCoreProvider, Provider<ProductRepository> repositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider,
      Provider<StorefrontApiController> sfApiControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    // Wraps the providers directly, with no caching or scoping added here, so every get() on the
    // result still creates a new factory.
    return new ProductConfiguratorFactory_Factory(dataCoreProvider, repositoryProvider, storeConfigurationProvider, lastSelectedSizeStorageProvider, sfApiControllerProvider, crashReporterProvider);
  }
}
